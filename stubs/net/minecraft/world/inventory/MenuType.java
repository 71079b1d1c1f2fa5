// Stand-in for MenuType (not the real library): skeleton.
package net.minecraft.world.inventory;

public class MenuType<T extends net.minecraft.world.inventory.AbstractContainerMenu> {

}
