// Stand-in for ItemSupplier (not the real library): skeleton.
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {

}
