// Stand-in for IClientItemExtensions (not the real library): skeleton.
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {

}
