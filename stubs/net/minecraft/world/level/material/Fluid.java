// Stand-in for Fluid (not the real library): skeleton.
package net.minecraft.world.level.material;

public abstract class Fluid {

}
