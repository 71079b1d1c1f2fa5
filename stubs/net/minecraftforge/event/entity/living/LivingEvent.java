// Stand-in for LivingEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {

}
