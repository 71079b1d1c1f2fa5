// Stand-in for Shapes (not the real library): skeleton.
package net.minecraft.world.phys.shapes;

public class Shapes {

}
