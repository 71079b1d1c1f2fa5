// Stand-in for ToolAction (not the real library): skeleton.
package net.minecraftforge.common;

public class ToolAction {

}
