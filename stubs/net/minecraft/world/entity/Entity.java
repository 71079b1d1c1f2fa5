// Stand-in for Entity (not the real library): skeleton.
package net.minecraft.world.entity;

public abstract class Entity {
	public java.util.UUID m_20148_() {
		return null;
	}
}
