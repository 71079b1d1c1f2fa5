// Stand-in for Component (not the real library): skeleton.
package net.minecraft.network.chat;

public interface Component {

}
