// Stand-in for Minecraft's TextureSheetParticle (not the real game): a one-quad particle that picks sprites from its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	protected float f_107663_; // quadSize

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
		f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
	}

	protected void m_108337_(TextureAtlasSprite sprite) { // setSprite: nothing here draws it
	}

	public void m_108335_(SpriteSet sprites) { // pickSprite
		m_108337_(sprites.m_213979_(f_107223_));
	}

	public void m_108339_(SpriteSet sprites) { // setSpriteFromAge
		if (!f_107220_)
			m_108337_(sprites.m_5819_(f_107224_, f_107225_));
	}
}
