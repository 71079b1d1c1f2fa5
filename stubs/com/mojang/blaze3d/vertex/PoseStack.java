// Stand-in for PoseStack (not the real library): skeleton.
package com.mojang.blaze3d.vertex;

public class PoseStack {

}
