// Stand-in for LivingHealEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingHealEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
