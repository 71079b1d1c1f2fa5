// Stand-in for RegisterParticleProvidersEvent (not the real library): skeleton.
package net.minecraftforge.client.event;

public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {

}
