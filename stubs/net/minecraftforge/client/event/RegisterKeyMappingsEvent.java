// Stand-in for RegisterKeyMappingsEvent (not the real library): skeleton.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {

}
