// Stand-in for ItemProperties (not the real library): skeleton.
package net.minecraft.client.renderer.item;

public class ItemProperties {

}
