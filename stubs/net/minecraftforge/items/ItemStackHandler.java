// Stand-in for ItemStackHandler (not the real library): skeleton.
package net.minecraftforge.items;

public class ItemStackHandler implements net.minecraftforge.items.IItemHandler {

}
