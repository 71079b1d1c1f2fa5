// Stand-in for Abilities (not the real library): skeleton.
package net.minecraft.world.entity.player;

public class Abilities {

}
