// Stand-in for OwnableEntity (not the real library): skeleton.
package net.minecraft.world.entity;

public interface OwnableEntity {

}
