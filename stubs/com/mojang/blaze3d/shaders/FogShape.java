// Stand-in for Mojang's FogShape (not the real game): the two fog shapes.
package com.mojang.blaze3d.shaders;

public enum FogShape {
	SPHERE, CYLINDER
}
