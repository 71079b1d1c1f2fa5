// Stand-in for EntityModel (not the real library): skeleton.
package net.minecraft.client.model;

public abstract class EntityModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.Model {

}
