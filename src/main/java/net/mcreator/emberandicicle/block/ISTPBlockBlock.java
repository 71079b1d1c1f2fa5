/*
 * A glowing block that lets a player move up and down between blocks of the same type stacked in
 * one column. On the client, its display tick gives off rising particles, but only while the local
 * player carries a certain card item. On the server, a main-hand use first checks that the player
 * has finished a named advancement. Next it refuses while any of four hostile mob types within 20
 * blocks targets a player it can see. It then scans the column for every block of this type and
 * teleports the player to the next one up, or the next one down when sneaking.
 */
package net.mcreator.emberandicicle.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class ISTPBlockBlock extends Block {

	public ISTPBlockBlock() {
		// Light level 15 for every state. The two true predicates apply to all states.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56724_).m_60913_(20f, 30f).m_60953_(s -> 15).m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 15 for every state, so the block stops light from passing through it.
		return 15;
	}

	@Override
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
		super.m_214162_(state, world, pos, random);
		// The flag can become true only on the client side, so on the server this method always
		// returns before any particles are made.
		boolean hasAuthority = false;
		if (world.m_5776_()) {
			if (Minecraft.m_91087_().f_91074_ != null) {
				for (ItemStack stack : Minecraft.m_91087_().f_91074_.m_150109_().f_35974_) {
					if (ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().equals("ember_and_icicle:runic_punched_card")) {
						hasAuthority = true;
						break;
					}
				}
			}
		}
		if (!hasAuthority) return;
		// Two particles per call, each at a random x and z on the top face, starting 0.05 above it
		// and rising at a speed from 0 to 0.05.
		for (int i = 0; i < 2; ++i) {
			double x = pos.m_123341_() + random.m_188500_();
			double y = pos.m_123342_() + 1.05;
			double z = pos.m_123343_() + random.m_188500_();
			double speedY = random.m_188500_() * 0.05D;

			world.m_7106_((SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle:istpparticle")), x, y, z, 0.0D, speedY, 0.0D);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!world.m_5776_()) {
			if (hand == InteractionHand.MAIN_HAND) {
				// The advancement check applies only to a ServerPlayer. A missing advancement or
				// an unfinished one ends the use with a message.
				if (player instanceof ServerPlayer serverPlayer) {
					Advancement advancement = serverPlayer.m_20194_().m_129889_().m_136041_(new ResourceLocation("ember_and_icicle", "incontactwiththearcane"));
					if (advancement == null || !serverPlayer.m_8960_().m_135996_(advancement).m_8193_()) {
						player.m_5661_(Component.m_237113_("You lack the authority to use this."), true);
						return InteractionResult.SUCCESS;
					}
				}

				// The box is the block's own cube grown by 20 in every direction, so it spans 41
				// blocks on each axis.
				AABB searchArea = new AABB(pos).m_82400_(20.0D);
				List<Mob> nearbyMobs = world.m_45976_(Mob.class, searchArea);

				boolean isUnderAttack = false;
				for (Mob mob : nearbyMobs) {
					String mobId = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_()).toString();

					if (mobId.equals("ember_and_icicle:ice_sentinel") || mobId.equals("ember_and_icicle:cryo_aerial_watcher") || mobId.equals("ember_and_icicle:cryos_automaton") || mobId.equals("ember_and_icicle:cryos_executioner")) {
						// A listed mob jams the block when it targets any player it can see, not
						// only the player using the block.
						if (mob.m_5448_() instanceof Player targetPlayer && mob.m_142582_(targetPlayer)) {
							isUnderAttack = true;
							break;
						}
					}
				}

				if (isUnderAttack) {
					player.m_5661_(Component.m_237113_("The teleportation matrix is jammed by nearby hostiles!"), true);
					return InteractionResult.SUCCESS;
				}

				// Every block of this type in the same column counts as a floor
				List<Integer> floors = new ArrayList<>();
				// The scan goes upward, so floors is sorted by height. For example, with floors
				// [10, 40, 70] and a use at y=40, the next index gives 70, sneaking gives 10, and
				// a use at 70 wraps around to 10.
				for (int y = -64; y <= 320; y++) {
					BlockPos checkPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
					if (world.m_8055_(checkPos).m_60734_() == this) {
						floors.add(y);
					}
				}

				// With a single floor, or if this block's y is not in the list, nothing happens
				// and the method returns PASS.
				if (floors.size() > 1) {
					int currentIndex = floors.indexOf(pos.m_123342_());
					if (currentIndex != -1) {
						int nextIndex = currentIndex + 1;
						if (nextIndex >= floors.size())
							nextIndex = 0;

						if (player.m_6144_()) {
							nextIndex = currentIndex - 1;
							if (nextIndex < 0)
								nextIndex = floors.size() - 1;
						}

						int targetY = floors.get(nextIndex);
						world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:isteleportblock")), SoundSource.BLOCKS, 1f, 1f);
						// The player lands at the centre of the target block, 1.1 above its base.
						// The sound plays at both the start and the end.
						player.m_6021_(pos.m_123341_() + 0.5, targetY + 1.1, pos.m_123343_() + 0.5);
						world.m_5594_(null, new BlockPos(pos.m_123341_(), targetY, pos.m_123343_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:isteleportblock")), SoundSource.BLOCKS, 1f, 1f);

						return InteractionResult.SUCCESS;
					}
				}
			}
		}
		return InteractionResult.PASS;
	}
}
