// Stand-in for EntityRenderer (not the real library): skeleton.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {

}
