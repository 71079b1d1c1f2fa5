// Stand-in for LayerDefinition (not the real library): skeleton.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {

}
