// Stand-in for Minecraft's Structure (not the real game): a kind of structure, known by its registry key; no generation.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
