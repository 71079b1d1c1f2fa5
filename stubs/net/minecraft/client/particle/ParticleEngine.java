// Stand-in for Minecraft's ParticleEngine (not the real game): particle providers by type, and the live particles it ticks.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites); // create
	}

	/** The sprites of a type; by convention the one texture named after the type. */
	public record MutableSpriteSet(List<TextureAtlasSprite> sprites) implements SpriteSet {
		@Override
		public TextureAtlasSprite m_5819_(int age, int lifetime) {
			// The game divides by the lifetime itself, so a zero lifetime throws there; this stub
			// guards it with Math.max.
			return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
		}

		@Override
		public TextureAtlasSprite m_213979_(RandomSource random) {
			return sprites.get(random.m_188503_(sprites.size()));
		}
	}

	private final Minecraft minecraft;
	public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	/**
	 * This is one unbounded list, unlike the game's per-render-type queues that drop the oldest
	 * particles past a cap.
	 */
	public final List<Particle> particles = new ArrayList<>();

	public ParticleEngine(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, SpriteParticleRegistration<T> registration) { // register
		ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
		// The game fills the sprite set from the particle's description file on resource reload;
		// this stub fixes one sprite named after the type.
		MutableSpriteSet sprites = new MutableSpriteSet(List.of(new TextureAtlasSprite(new ResourceLocation(id.m_135827_(), "particle/" + id.m_135815_()))));
		providers.put(type, registration.m_107419_(sprites));
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { // createParticle
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
		Particle particle = provider == null || minecraft.f_91073_ == null ? null : provider.m_6966_(options, minecraft.f_91073_, x, y, z, xd, yd, zd);
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	public void m_107388_() { // tick
		for (Particle particle : List.copyOf(particles))
			particle.m_5989_();
		particles.removeIf(p -> !p.m_107276_());
	}
}
