// Stand-in for AbstractContainerMenu (not the real library): skeleton.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {

}
