// Stand-in for Slot (not the real library): skeleton.
package net.minecraft.world.inventory;

public class Slot {

}
