// Stand-in for MutableComponent (not the real library): skeleton.
package net.minecraft.network.chat;

public class MutableComponent implements net.minecraft.network.chat.Component {

}
