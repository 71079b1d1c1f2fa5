// Stand-in for WaterAvoidingRandomStrollGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {

}
