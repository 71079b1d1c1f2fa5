// Stand-in for MeleeAttackGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
