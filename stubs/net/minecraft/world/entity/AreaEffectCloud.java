// Stand-in for AreaEffectCloud (not the real library): skeleton.
package net.minecraft.world.entity;

public class AreaEffectCloud extends net.minecraft.world.entity.Entity {

}
