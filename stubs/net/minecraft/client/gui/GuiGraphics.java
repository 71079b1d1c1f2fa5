// Stand-in for GuiGraphics (not the real library): skeleton.
package net.minecraft.client.gui;

public class GuiGraphics {

}
