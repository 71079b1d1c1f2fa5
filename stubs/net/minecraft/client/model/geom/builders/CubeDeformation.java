// Stand-in for CubeDeformation (not the real library): skeleton.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {

}
