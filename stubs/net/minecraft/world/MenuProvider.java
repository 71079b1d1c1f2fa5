// Stand-in for MenuProvider (not the real library): skeleton.
package net.minecraft.world;

public interface MenuProvider {

}
