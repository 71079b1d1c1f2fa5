// Stand-in for LivingFallEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingFallEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
