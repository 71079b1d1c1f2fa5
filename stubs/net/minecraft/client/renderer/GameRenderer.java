// Stand-in for GameRenderer (not the real library): skeleton.
package net.minecraft.client.renderer;

public class GameRenderer {

}
