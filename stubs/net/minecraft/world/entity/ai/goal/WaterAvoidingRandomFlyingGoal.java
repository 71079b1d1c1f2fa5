// Stand-in for WaterAvoidingRandomFlyingGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomFlyingGoal extends net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal {

}
