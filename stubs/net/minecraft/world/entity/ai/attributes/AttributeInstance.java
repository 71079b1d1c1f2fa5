// Stand-in for AttributeInstance (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {

}
