/*
 * Casts a forward slash. For players it first checks and starts a 200-tick cooldown on the held
 * item; other casters have none. It then plays a sound, damages each living entity that is inside
 * a box along the caster's look direction and also within a forward cone, and pushes them along
 * the look direction with a strength cut by their CC resistance. Last, it draws a curved band of
 * particles. Unlike the airborne strike, the push adds to a target's current velocity instead of
 * replacing it.
 */
package net.mcreator.emberandicicle.procedures;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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

public class WanderersEdgeTornadoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity, ItemStack itemstack) {
		if (sourceentity == null)
			return;

		if (sourceentity instanceof Player player) {
			if (player.m_36335_().m_41519_(itemstack.m_41720_())) {
				return;
			}
			// The cooldown is set before anything is hit, so a slash that misses still uses it up.
			player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
		}

		// [1] 시선 벡터 저장
		Vec3 lookVec = sourceentity.m_20154_();

		// 사운드 재생
		if (world instanceof Level level) {
			ResourceLocation soundRL = new ResourceLocation("ember_and_icicle", "tornado_wanderers_edge_skill");
			SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundRL);
			if (sound != null) {
				level.m_6263_(null, x, y, z, sound, SoundSource.PLAYERS, 2.0f, 1.3f);
			} else {
				level.m_6263_(null, x, y, z, SoundEvents.f_12317_, SoundSource.PLAYERS, 1.2f, 1.5f);
			}
		}

		// Starts at half the eye height above the feet, so the slash is centred on the body.
		Vec3 startPos = sourceentity.m_20182_().m_82520_(0, sourceentity.m_20192_() * 0.5, 0);
		Vec3 endPos = startPos.m_82549_(lookVec.m_82490_(5.0));

		// 시선 방향 5블록 구간을 감싸는 판정 범위
		AABB slashArea = new AABB(
				startPos.f_82479_,
				startPos.f_82480_,
				startPos.f_82481_,
				endPos.f_82479_,
				endPos.f_82480_,
				endPos.f_82481_
		).m_82400_(2.0);

		// The box spans from the start to 5 blocks ahead and is grown by 2 on every side, so it is
		// only a coarse filter; the angle test below trims it.
		List<Entity> targets = world.m_6443_(Entity.class, slashArea, e -> e != sourceentity && e instanceof LivingEntity);

		DamageSource magicDmg = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_), sourceentity);

		for (Entity t : targets) {
			Vec3 toTarget = t.m_20182_().m_82546_(startPos).m_82541_();

			// Both vectors are unit length, so the dot product is the cosine of the angle; 0.4
			// keeps targets within about 66 degrees of the look direction. A target exactly at the
			// start gives a zero vector and is skipped.
			if (lookVec.m_82526_(toTarget) > 0.4) {
				t.m_6469_(magicDmg, 3.0f);
				double ccRes = 0.0;
				Attribute attr = EmberAndIcicleModAttributes.CCRESISTANCE.get();
				// The cast relies on the search filter, which only admits living entities.
				if (attr != null && ((LivingEntity) t).m_21204_().m_22171_(attr)) {
					ccRes = ((LivingEntity) t).m_21133_(attr);
				}

				// Same formula as the airborne strike: resistance 1.0 keeps a third of the 0.9
				// horizontal push, and 1.5 or more cancels it.
				double multiplier = Math.max(0.0, (1.5 - ccRes) / 1.5);
				if (multiplier > 0.0) {
					// Adds to the existing velocity, so a target already moving forward is carried
					// farther.
					t.m_20256_(t.m_20184_().m_82520_(
							lookVec.f_82479_ * 0.9 * multiplier,
							0.2 * multiplier,
							lookVec.f_82481_ * 0.9 * multiplier));
					// Flags the velocity change to be sent to clients.
					t.f_19864_ = true;
				}
			}
		}

		if (world instanceof ServerLevel serverLevel) {
			// Looked up once before the loops; if it is missing, every point falls back to a
			// vanilla particle.
			SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "windrollparticle"));

			// 시선 벡터와 수직인 옆 방향 벡터 구하기
			// 월드 업 벡터(0,1,0)와 외적하여 옆 방향을 구함
			Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
			// 만약 수직으로 보고 있을 때 예외 처리
			if (rightVec.m_82556_() < 0.01) {
				// Looking straight up or down makes the cross product zero, and it stays zero
				// after normalizing, so the x axis is used as the side direction.
				rightVec = new Vec3(1, 0, 0);
			}

			// 시전자로부터 전방 1~5블록까지 0.4 간격으로 파티클 배치
			for (double d = 1.0; d <= 5.0; d += 0.4) {
				// The half-width at d = 1 is 1.65, and at d = 4.6 it is 2.19.
				double maxWidth = 1.5 + (d * 0.15); // 거리가 멀어질수록 살짝 퍼지는 효과

				// 너비 방향 촘촘하게 채움
				for (double w = -maxWidth; w <= maxWidth; w += 0.15) {

					// 살짝 휜 형태를 유지하기 위해 오프셋 계산
					double pullback = (w * w) * 0.25;

					// The pullback w² × 0.25 moves side points back toward the caster. At w = 2 a
					// point sits 1 block closer than the centre of its row, so each row bends into
					// an arc with its middle in front.
					Vec3 p = startPos
							.m_82549_(lookVec.m_82490_(d - pullback))
							.m_82549_(rightVec.m_82490_(w));

					// Each point sends one particle, which adds up to a few hundred particles per
					// cast.
					if (customParticle != null) {
						serverLevel.m_8767_(customParticle,
								p.f_82479_, p.f_82480_, p.f_82481_,
								1, 0.02, 0.02, 0.02, 0.0);
					} else {
						serverLevel.m_8767_(ParticleTypes.f_123766_,
								p.f_82479_, p.f_82480_, p.f_82481_,
								1, 0.0, 0.0, 0.0, 0.0);
					}
				}
			}
		}
	}
}
