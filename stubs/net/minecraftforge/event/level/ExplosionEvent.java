// Stand-in for ExplosionEvent (not the real library): skeleton.
package net.minecraftforge.event.level;

public class ExplosionEvent extends net.minecraftforge.eventbus.api.Event {

}
