// Stand-in for MenuScreens (not the real library): skeleton.
package net.minecraft.client.gui.screens;

public class MenuScreens {

}
