// Stand-in for MobEffectEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public abstract class MobEffectEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
