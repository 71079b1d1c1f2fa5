// Stand-in for PlayerEvent (not the real library): skeleton.
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {

}
