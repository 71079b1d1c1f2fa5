// Stand-in for RenderSystem (not the real library): skeleton.
package com.mojang.blaze3d.systems;

public class RenderSystem {

}
