// Stand-in for RenderType (not the real library): skeleton.
package net.minecraft.client.renderer;

public class RenderType {

}
