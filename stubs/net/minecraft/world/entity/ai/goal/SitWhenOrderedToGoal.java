// Stand-in for SitWhenOrderedToGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal;

public class SitWhenOrderedToGoal extends net.minecraft.world.entity.ai.goal.Goal {

}
