// Stand-in for ItemStack (not the real library): skeleton.
package net.minecraft.world.item;

public class ItemStack {

}
