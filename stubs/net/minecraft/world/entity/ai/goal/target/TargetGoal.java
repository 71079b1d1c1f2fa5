// Stand-in for TargetGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal.target;

public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
