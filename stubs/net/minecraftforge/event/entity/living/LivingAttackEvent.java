// Stand-in for LivingAttackEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
