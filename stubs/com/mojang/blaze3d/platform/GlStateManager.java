// Stand-in for GlStateManager (not the real library): skeleton.
package com.mojang.blaze3d.platform;

public class GlStateManager {

}
