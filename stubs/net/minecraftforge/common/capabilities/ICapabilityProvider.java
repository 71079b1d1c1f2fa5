// Stand-in for ICapabilityProvider (not the real library): skeleton.
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {

}
