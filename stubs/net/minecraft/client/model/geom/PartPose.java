// Stand-in for PartPose (not the real library): skeleton.
package net.minecraft.client.model.geom;

public class PartPose {

}
