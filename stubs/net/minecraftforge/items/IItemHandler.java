// Stand-in for IItemHandler (not the real library): skeleton.
package net.minecraftforge.items;

public interface IItemHandler {

}
