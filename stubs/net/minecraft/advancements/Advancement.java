// Stand-in for Advancement (not the real library): skeleton.
package net.minecraft.advancements;

public class Advancement {

}
