// Stand-in for CreativeModeTab (not the real library): skeleton.
package net.minecraft.world.item;

public class CreativeModeTab {

}
