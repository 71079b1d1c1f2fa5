// Stand-in for ShieldItem (not the real library): skeleton.
package net.minecraft.world.item;

public class ShieldItem extends net.minecraft.world.item.Item {

}
