// Stand-in for VanillaGuiOverlay (not the real library): skeleton.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
	;
}
