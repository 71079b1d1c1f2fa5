// Stand-in for ItemBlockRenderTypes (not the real library): skeleton.
package net.minecraft.client.renderer;

public class ItemBlockRenderTypes {

}
