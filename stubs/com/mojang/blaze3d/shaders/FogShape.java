// Stand-in for FogShape (not the real library): skeleton.
package com.mojang.blaze3d.shaders;

public enum FogShape {
	;
}
