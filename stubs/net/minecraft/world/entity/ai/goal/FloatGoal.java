// Stand-in for FloatGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
