// Stand-in for Attributes (not the real library): skeleton.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {

}
