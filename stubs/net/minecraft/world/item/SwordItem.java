// Stand-in for SwordItem (not the real library): skeleton.
package net.minecraft.world.item;

public class SwordItem extends net.minecraft.world.item.TieredItem {

}
