// Stand-in for StructureStart (not the real library): skeleton.
package net.minecraft.world.level.levelgen.structure;

public class StructureStart {

}
