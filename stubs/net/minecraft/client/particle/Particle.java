// Stand-in for Minecraft's Particle (not the real game): position, motion and age of one client particle; ticking moves it and ends it at its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected double f_107212_, f_107213_, f_107214_; // x, y, z
	protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
	protected boolean f_107219_ = true; // hasPhysics (no collisions in this host either way)
	protected boolean f_107220_; // removed
	protected final RandomSource f_107223_ = RandomSource.m_216327_(); // random
	protected int f_107224_; // age
	protected int f_107225_; // lifetime
	protected float f_107226_; // gravity
	protected float f_172258_ = 0.98F; // friction

	protected Particle(ClientLevel level, double x, double y, double z) {
		m_107264_(x, y, z);
		// Uniform here; Minecraft takes 4 / (0.1 + 0.9 × random), same range, mostly short.
		f_107225_ = 4 + f_107223_.m_188503_(37); // a random lifetime of 4 to 40 ticks
	}

	public void m_5989_() { // tick
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		m_6257_(f_107215_, f_107216_, f_107217_);
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
	}

	public void m_6257_(double dx, double dy, double dz) { // move
		m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
	}

	public void m_107264_(double x, double y, double z) { // setPos
		f_107212_ = x;
		f_107213_ = y;
		f_107214_ = z;
	}

	public void m_107274_() { // remove
		f_107220_ = true;
	}

	public boolean m_107276_() { // isAlive
		return !f_107220_;
	}

	public abstract ParticleRenderType m_7556_(); // getRenderType
}
