// Stand-in for FollowOwnerGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class FollowOwnerGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
