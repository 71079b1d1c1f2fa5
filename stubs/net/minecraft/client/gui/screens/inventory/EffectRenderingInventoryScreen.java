// Stand-in for EffectRenderingInventoryScreen (not the real library): skeleton.
package net.minecraft.client.gui.screens.inventory;

public abstract class EffectRenderingInventoryScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> extends net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<T> {

}
