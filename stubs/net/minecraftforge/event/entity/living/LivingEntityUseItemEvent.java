// Stand-in for LivingEntityUseItemEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.living;

public abstract class LivingEntityUseItemEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
