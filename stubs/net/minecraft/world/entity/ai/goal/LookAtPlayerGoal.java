// Stand-in for LookAtPlayerGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
