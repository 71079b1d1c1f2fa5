// Stand-in for ItemEntity (not the real library): skeleton.
package net.minecraft.world.entity.item;

public class ItemEntity extends net.minecraft.world.entity.Entity {

}
