// Stand-in for Attribute (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {

}
