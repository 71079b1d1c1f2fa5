// Stand-in for EntityType (not the real library): skeleton.
package net.minecraft.world.entity;

public class EntityType<T extends net.minecraft.world.entity.Entity> {

}
