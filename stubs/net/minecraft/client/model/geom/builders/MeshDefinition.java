// Stand-in for MeshDefinition (not the real library): skeleton.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {

}
