// Stand-in for ToolActions (not the real library): skeleton.
package net.minecraftforge.common;

public class ToolActions {

}
