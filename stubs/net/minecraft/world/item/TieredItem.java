// Stand-in for TieredItem (not the real library): skeleton.
package net.minecraft.world.item;

public class TieredItem extends net.minecraft.world.item.Item {

}
