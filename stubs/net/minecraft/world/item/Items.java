// Stand-in for Items (not the real library): skeleton.
package net.minecraft.world.item;

public class Items {

}
