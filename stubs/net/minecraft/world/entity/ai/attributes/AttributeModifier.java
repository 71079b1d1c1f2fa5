// Stand-in for AttributeModifier (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {

}
