// Stand-in for RandomStrollGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
