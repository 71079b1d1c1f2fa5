// Stand-in for IClientMobEffectExtensions (not the real library): skeleton.
package net.minecraftforge.client.extensions.common;

public interface IClientMobEffectExtensions {

}
