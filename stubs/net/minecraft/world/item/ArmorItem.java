// Stand-in for ArmorItem (not the real library): skeleton.
package net.minecraft.world.item;

public class ArmorItem extends net.minecraft.world.item.Item {

}
