// Stand-in for Registries (not the real library): skeleton.
package net.minecraft.core.registries;

public class Registries {

}
