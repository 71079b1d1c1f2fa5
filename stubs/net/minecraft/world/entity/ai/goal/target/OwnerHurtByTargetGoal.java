// Stand-in for OwnerHurtByTargetGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal.target;

public class OwnerHurtByTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {

}
