// Stand-in for EntityEvent (not the real library): skeleton.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {

}
