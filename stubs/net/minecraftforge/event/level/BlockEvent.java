// Stand-in for BlockEvent (not the real library): skeleton.
package net.minecraftforge.event.level;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {

}
