// Stand-in for ThrownItemRenderer (not the real library): skeleton.
package net.minecraft.client.renderer.entity;

public class ThrownItemRenderer<T extends net.minecraft.world.entity.Entity & net.minecraft.world.entity.projectile.ItemSupplier> extends net.minecraft.client.renderer.entity.EntityRenderer<T> {

}
