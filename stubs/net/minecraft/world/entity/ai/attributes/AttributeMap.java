// Stand-in for AttributeMap (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class AttributeMap {

}
