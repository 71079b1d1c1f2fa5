// Stand-in for PlayMessages (not the real library): skeleton.
package net.minecraftforge.network;

public class PlayMessages {

}
