// Stand-in for LivingHurtEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
