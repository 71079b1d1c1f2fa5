// Stand-in for EntityDimensions (not the real library): skeleton.
package net.minecraft.world.entity;

public class EntityDimensions {

}
