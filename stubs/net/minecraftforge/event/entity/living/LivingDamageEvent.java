// Stand-in for LivingDamageEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
