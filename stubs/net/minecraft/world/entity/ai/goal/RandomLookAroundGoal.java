// Stand-in for RandomLookAroundGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
