// Stand-in for ChatFormatting (not the real library): skeleton.
package net.minecraft;

public enum ChatFormatting {
	;
}
