/*
 * Runs an airborne strike. It fires only when the attacker is off the ground, out of water and not
 * climbing. It deals 3 magic damage to the hit entity and to every other living entity near it,
 * pulls those others toward the hit entity with a strength cut by their CC resistance, then spawns
 * a particle and plays a sound. For player attackers, a 200-tick cooldown on the held item gates
 * the whole effect; other attackers have none.
 */
package net.mcreator.emberandicicle.procedures;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class WanderersEdgeCritProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		if (entity == null || sourceentity == null)
			return;

		boolean isClimbing = false;
		if (sourceentity instanceof LivingEntity livingSource) {
			// Climbing can only be read from living attackers; any other source counts as not
			// climbing.
			isClimbing = livingSource.m_6147_();
		}

		// 조건: 공중 (땅도 아니고 물도 아니고 사다리도 아님)
		// 공중에서 일반 공격 시 -> 진공파 발사 (10초 쿨타임)
		boolean inAirAttack = !sourceentity.m_20096_() && !sourceentity.m_20069_() && !isClimbing;

		if (inAirAttack) {
			if (sourceentity instanceof Player player) {
				// Returning during the cooldown skips the damage, the pull and the effects, not
				// just the sound.
				if (player.m_36335_().m_41519_(itemstack.m_41720_())) {
					return;
				}
				// The cooldown starts before any damage, so even a strike that reaches nobody uses
				// it up.
				player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
			}

			DamageSource magicDmg = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_), sourceentity);
			// The directly hit entity takes this extra hit but is left out of the pull below.
			entity.m_6469_(magicDmg, 3.0f);
			Vec3 center = entity.m_20182_();
			// AABB로 반경 4.0블럭 탐색
			List<Entity> nearby = world.m_6443_(
					Entity.class,
					new AABB(center, center).m_82400_(4.0),
					e -> e != sourceentity
			);

			// The search box is a cube reaching 4 blocks along each axis from the hit entity, so
			// its corners lie farther than 4 blocks away. The filter removes the attacker, and the
			// check below skips the hit entity and non-living entities.
			for (Entity target : nearby) {
				if (target instanceof LivingEntity livingTarget && target != entity) {
					target.m_6469_(magicDmg, 3.0f);
					double ccRes = 0.0;
					Attribute attr = EmberAndIcicleModAttributes.CCRESISTANCE.get();
					if (attr != null && livingTarget.m_21204_().m_22171_(attr)) {
						ccRes = livingTarget.m_21133_(attr);
					}
					// Resistance 0 gives 1.0, 0.5 gives about 0.67, and 1.5 or more gives 0, which
					// skips the pull.
					double multiplier = Math.max(0.0, (1.5 - ccRes) / 1.5);
					if (multiplier > 0.0) {
						// The vector points from the target to the centre, so the push draws
						// targets inward.
						Vec3 diff = center.m_82546_(target.m_20182_());
						double lengthSqr = diff.m_82556_();
						// A target standing on the centre has no direction to normalize and is
						// left where it is.
						if (lengthSqr > 0.001) {
							Vec3 dir = diff.m_82541_();
							// Velocity is replaced, not added to. The horizontal pull of 0.8 and
							// the lift of 0.3 are both scaled by the multiplier.
							target.m_20256_(new Vec3(dir.f_82479_ * 0.8 * multiplier, 0.3 * multiplier, dir.f_82481_ * 0.8 * multiplier));
							// Clears accumulated fall distance so the lift does not add to later
							// fall damage.
							target.f_19789_ = 0.0f;
							// Flags the new velocity to be sent to clients so players see the
							// pull.
							target.f_19864_ = true;
						}
					}
				}
			}

			if (world instanceof ServerLevel serverLevel) {
				SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "wind_suck_atk"));
				if (customParticle != null) {
					// One particle 1.5 blocks above the hit entity's feet, skipped if the type is
					// not registered.
					serverLevel.m_8767_(customParticle, entity.m_20185_(), entity.m_20186_() + 1.5D, entity.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
				}
			}

			if (world instanceof Level level) {
				ResourceLocation soundRL = new ResourceLocation("ember_and_icicle", "vortex_wanderers_edge_skill");
				SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundRL);

				if (sound != null) {
					level.m_6263_(null, x, y, z, sound, SoundSource.PLAYERS, 2.5f, 1.0f);
				} else {
					// Used when the mod's sound is not registered; it plays quieter and at a lower
					// pitch, at the given x, y, z.
					level.m_6263_(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1.2f, 0.5f);
				}
			}
		}
	}
}
