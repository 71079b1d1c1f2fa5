// Stand-in for ShieldBlockEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class ShieldBlockEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
