/*
 * Lets a player set a respawn point by using this block: on the server it stores the position
 * above the block, plays a registered sound or a fallback sound, draws a particle dome around the
 * block and shows a status message. The block has no collision shape, so entities pass through it.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class EmberCheckpointBlockBlock extends Block {

	public EmberCheckpointBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(40F, 35F).m_60953_(s -> 10).m_60999_().m_60955_().m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true)
		.m_60924_((bs, br, bp) -> false));
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 8;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The empty collision shape lets entities walk through the block.
		return Shapes.m_83040_();
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Only server-side uses by a server player change anything. Other cases fall straight
		// through to the sided return value.
		if (!world.m_5776_() && player instanceof ServerPlayer serverPlayer) {
			// Set respawn point to the block above
			BlockPos spawnPos = pos.m_7494_();
			// The dimension comes from this world and the stored facing from the player's current
			// yaw. The two flags are passed as true.
			serverPlayer.m_9158_(world.m_46472_(), spawnPos, player.m_146908_(), true, true);

			// Play custom sound from the registry
			SoundEvent customSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "checkpointsound"));
			if (customSound != null) {
				world.m_5594_(null, pos, customSound, SoundSource.BLOCKS, 1.0F, 1.0F);
			} else {
				// Fallback to a vanilla sound if the custom one is not registered
				world.m_5594_(null, pos, SoundEvents.f_12376_, SoundSource.BLOCKS, 0.5F, 1.2F);
			}

			// Hemisphere of particles around the block
			if (world instanceof ServerLevel serverLevel) {
				double radius = 1.5D;
				// Theta runs a full turn and phi runs a quarter turn, both in π/12 steps. That
				// gives about 25 × 7 points, with two particles at each. At phi = 0 every theta
				// yields the same top point 1.5 above the centre. At phi = π/2 the points form a
				// ring at the centre's height.
				for (double theta = 0; theta <= 2 * Math.PI; theta += Math.PI / 12) {
					for (double phi = 0; phi <= Math.PI / 2; phi += Math.PI / 12) {
						double dx = radius * Math.sin(phi) * Math.cos(theta);
						double dy = radius * Math.cos(phi);
						double dz = radius * Math.sin(phi) * Math.sin(theta);
						
						serverLevel.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5 + dx, pos.m_123342_() + 0.5 + dy, pos.m_123343_() + 0.5 + dz, 1, 0, 0, 0, 0.01);
						serverLevel.m_8767_(ParticleTypes.f_123745_, pos.m_123341_() + 0.5 + dx, pos.m_123342_() + 0.5 + dy, pos.m_123343_() + 0.5 + dz, 1, 0, 0, 0, 0);
					}
				}
			}

			// Feedback for the player
			player.m_5661_(Component.m_237113_("§6The primordial ember burns... Turning point established."), true);
		}
		// The sided result is returned on every path, including when the user is not a server
		// player.
		return InteractionResult.m_19078_(world.m_5776_());
	}
}
