// Stand-in for CubeListBuilder (not the real library): skeleton.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {

}
