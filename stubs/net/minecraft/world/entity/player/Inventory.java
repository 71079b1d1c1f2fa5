// Stand-in for Inventory (not the real library): skeleton.
package net.minecraft.world.entity.player;

public class Inventory implements net.minecraft.world.Container {

}
