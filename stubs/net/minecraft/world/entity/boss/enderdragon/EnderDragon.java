// Stand-in for EnderDragon (not the real library): skeleton.
package net.minecraft.world.entity.boss.enderdragon;

public class EnderDragon extends net.minecraft.world.entity.Mob {

}
