// Stand-in for TooltipFlag (not the real library): skeleton.
package net.minecraft.world.item;

public interface TooltipFlag {

}
