// Stand-in for RegistryAccess (not the real library): skeleton.
package net.minecraft.core;

public interface RegistryAccess {

}
