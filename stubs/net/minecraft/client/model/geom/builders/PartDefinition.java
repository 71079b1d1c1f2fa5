// Stand-in for PartDefinition (not the real library): skeleton.
package net.minecraft.client.model.geom.builders;

public class PartDefinition {

}
