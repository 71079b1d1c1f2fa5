// Stand-in for EntityRendererProvider (not the real library): skeleton.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {

}
