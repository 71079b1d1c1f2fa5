// Stand-in for Tier (not the real library): skeleton.
package net.minecraft.world.item;

public interface Tier {

}
