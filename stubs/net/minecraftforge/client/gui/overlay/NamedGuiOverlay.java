// Stand-in for NamedGuiOverlay (not the real library): skeleton.
package net.minecraftforge.client.gui.overlay;

public class NamedGuiOverlay {

}
