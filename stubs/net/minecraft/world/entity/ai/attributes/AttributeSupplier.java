// Stand-in for AttributeSupplier (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {

}
