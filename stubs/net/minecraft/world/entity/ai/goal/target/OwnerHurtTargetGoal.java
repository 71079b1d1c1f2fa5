// Stand-in for OwnerHurtTargetGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal.target;

public class OwnerHurtTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {

}
