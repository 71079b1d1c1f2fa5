/*
 * Server-side scanner block that runs a self-rescheduling tick loop: placement starts it, each
 * tick schedules the next one 80 ticks later, and a neighbour change schedules one 10 ticks out.
 * Each tick first gathers allied mobs of four entity classes within 15 blocks and stops unless at
 * least one ally exists and none already holds a living target. It then plays a sound and sweeps
 * north, south, east and west, marking each clear block with a particle and searching that
 * corridor with isValidTarget. On a hit it sounds an alarm and gives the found entity as a target
 * to idle allies that have an unobstructed line from the scanner.
 */
package net.mcreator.emberandicicle.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.emberandicicle.entity.CryoAerialWatcherEntity;
import net.mcreator.emberandicicle.entity.CryosAutomatonEntity;
import net.mcreator.emberandicicle.entity.CryosExecutionerEntity;
import net.mcreator.emberandicicle.entity.IceSentinelEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CryoscanblockBlock extends Block {

	public CryoscanblockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60978_(10F).m_60953_(s -> 2).m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true));
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The drop list is always empty, so breaking this block never yields an item.
		return Collections.emptyList();
	}

	@Override
	public void m_6807_(BlockState state, net.minecraft.world.level.Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, world, pos, oldState, isMoving);
		// Start the scan loop when the block is placed.
		if (!world.m_5776_() && state.m_60734_() != oldState.m_60734_()) {
			// The first scan runs 5 ticks after placement. From then on the tick below keeps the
			// cycle going.
			world.m_186460_(pos, this, 5);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(state, world, pos, random);
		// Safety: Reschedule the tick immediately to keep the loop alive regardless of scan results.
		world.m_186460_(pos, this, 80);

		// --- ALLY DISCOVERY ---
		List<Mob> nearbyMobs = world.m_45976_(Mob.class, new AABB(pos).m_82400_(15.0D));
		List<Mob> validAllies = new ArrayList<>();
		boolean isAreaAlerted = false;

		for (Mob mob : nearbyMobs) {
			if (mob instanceof CryoAerialWatcherEntity || mob instanceof CryosAutomatonEntity || mob instanceof CryosExecutionerEntity || mob instanceof IceSentinelEntity) {
				validAllies.add(mob);
				// Any ally holding a living target marks the area as alerted. The scan is then
				// skipped, so an ongoing fight is never redirected.
				if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) {
					isAreaAlerted = true;
				}
			}
		}

		if (validAllies.isEmpty()) return;
		if (isAreaAlerted) return;

		// --- DIRECTIONAL SWEEP ---
		boolean detected = false;
		LivingEntity detectedEntity = null;
		
		// Scan sound, played at the center when scanning starts
		world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "scanblocksound")), SoundSource.BLOCKS, 1.0F, 1.0F);

		// Particle pulse: one particle per block along each scan line
		SimpleParticleType particle = EmberAndIcicleModParticleTypes.SCAN_DRONE_PARTICLE.get();
		Direction[] directions = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};

		for (Direction dir : directions) {
			// This counts the clear blocks before the first obstruction. A wall 4 blocks north
			// gives 3, an open line keeps 15, and a blocked adjacent cell gives 0, which skips
			// particles and the entity search for that direction.
			int actualDistance = 15;
			for (int i = 1; i <= 15; i++) {
				BlockPos checkPos = pos.m_5484_(dir, i);
				BlockState checkState = world.m_8055_(checkPos);
				if (!checkState.m_60812_(world, checkPos).m_83281_() || checkState.m_60815_()) {
					actualDistance = i - 1;
					break;
				}
			}

			if (actualDistance > 0) {
				for (int i = 1; i <= actualDistance; i++) {
					// Spawns 1 particle for every 1 block in range
					double px = pos.m_123341_() + 0.5 + (dir.m_122429_() * i);
					double py = pos.m_123342_() + 0.5;
					double pz = pos.m_123343_() + 0.5 + (dir.m_122431_() * i);
					
					if (particle != null) {
						world.m_8767_(particle, px, py, pz, 1, 0, 0, 0, 0);
					}
				}

				// The box is the scanner's cell stretched toward the direction by the clear
				// distance, then padded 0.4 on every side. North with a distance of 3 covers z
				// from pos.z-3 to pos.z+1 before padding.
				AABB scanBox = new AABB(pos).m_82363_(dir.m_122429_() * actualDistance, 0, dir.m_122431_() * actualDistance).m_82400_(0.4D);
				List<LivingEntity> entities = world.m_6443_(LivingEntity.class, scanBox, this::isValidTarget);
				if (!entities.isEmpty()) {
					detected = true;
					// Each direction with a hit overwrites the previous one, so the last hit in
					// the order north, south, east, west wins, taking the first entity in that
					// list.
					detectedEntity = entities.get(0);
				}
			}
		}

		// --- FOCUSED ALARM MODE ---
		if (detected && detectedEntity != null) {
			// Louder alarm (volume 2.0F)
			world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "detectedalarm")), SoundSource.BLOCKS, 2.0F, 1.0F);

			Vec3 scannerCenter = Vec3.m_82512_(pos);
			for (Mob mob : validAllies) {
				// Ice sentinels are not redirected by the scanner
				if (mob instanceof IceSentinelEntity) {
					continue;
				}

				// A mob holding any target, even a dead one, is left unchanged.
				if (mob.m_5448_() != null) continue;

				// The aim point is the mob's position raised by half its eye height, roughly
				// mid-body.
				Vec3 mobVec = mob.m_20182_().m_82520_(0, mob.m_20192_() / 2.0F, 0);
				Vec3 directionToMob = mobVec.m_82546_(scannerCenter).m_82541_();
				// The ray starts 0.9 blocks out from the scanner's center, past the block's corners
				// (0.87 away), so that it begins outside the scanner's own block on every bearing.
				Vec3 safeRayStart = scannerCenter.m_82549_(directionToMob.m_82490_(0.9D));

				// The ray tests block collision shapes and ignores fluids. Any block hit means the
				// mob does not get the target.
				BlockHitResult hit = world.m_45547_(new ClipContext(safeRayStart, mobVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob));

				if (hit.m_6662_() == HitResult.Type.MISS) {
					mob.m_6710_(detectedEntity);
				}
			}
		}
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
		// A neighbour change also restarts a loop that is not running, because it schedules a tick
		// even when none is pending. The state itself is returned unchanged from the parent call.
		if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
			// Ensure a tick is scheduled whenever a neighbor changes.
			serverLevel.m_186460_(pos, this, 10);
		}
		return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
	}

	private boolean isValidTarget(LivingEntity e) {
		if (!e.m_6084_()) return false;
		if (e instanceof CryoAerialWatcherEntity || e instanceof CryosAutomatonEntity || e instanceof CryosExecutionerEntity || e instanceof IceSentinelEntity) return false;
		if (e instanceof Player p) return !(p.m_7500_() || p.m_5833_());
		return true;
	}
}
