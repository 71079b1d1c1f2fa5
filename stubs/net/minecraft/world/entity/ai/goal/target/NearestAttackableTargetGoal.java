// Stand-in for NearestAttackableTargetGoal (not the real library): skeleton.
package net.minecraft.world.entity.ai.goal.target;

public class NearestAttackableTargetGoal<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.world.entity.ai.goal.target.TargetGoal {

}
