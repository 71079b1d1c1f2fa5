// Stand-in for Ravager (not the real library): skeleton.
package net.minecraft.world.entity.monster;

public class Ravager extends net.minecraft.world.entity.monster.Monster {

}
