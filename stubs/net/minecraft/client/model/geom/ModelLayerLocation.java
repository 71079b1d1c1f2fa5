// Stand-in for ModelLayerLocation (not the real library): skeleton.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {

}
