// Stand-in for RangedAttribute (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends net.minecraft.world.entity.ai.attributes.Attribute {

}
