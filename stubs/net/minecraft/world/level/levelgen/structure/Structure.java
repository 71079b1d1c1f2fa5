// Stand-in for Structure (not the real library): skeleton.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {

}
