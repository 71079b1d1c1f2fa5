// Stand-in for WitherBoss (not the real library): skeleton.
package net.minecraft.world.entity.boss.wither;

public class WitherBoss extends net.minecraft.world.entity.monster.Monster {

}
