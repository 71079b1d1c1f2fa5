// Stand-in for IForgeMenuType (not the real library): skeleton.
package net.minecraftforge.common.extensions;

public interface IForgeMenuType<T extends net.minecraft.world.inventory.AbstractContainerMenu> {

}
