// Stand-in for ModelPart (not the real library): skeleton.
package net.minecraft.client.model.geom;

public class ModelPart {

}
