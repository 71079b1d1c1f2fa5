// Stand-in for LivingDeathEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
