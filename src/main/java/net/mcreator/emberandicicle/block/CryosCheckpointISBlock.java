/*
 * Defines a checkpoint block. When it is used, m_5776_ is false and the user is a ServerPlayer, it
 * passes the cell above the block to m_9158_ in the current dimension, plays a custom sound or a
 * fallback, sprays particles over a half-dome centred on the block and sends the player a message.
 * The block's collision shape is Shapes.m_83040_ for every state, and its m_7753_ returns 0. Any
 * other user or side skips all of this and only gets the result of m_19078_.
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

public class CryosCheckpointISBlock extends Block {

	public CryosCheckpointISBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56742_) // Sonido base
				.m_60913_(40f, 35f) // Dureza y resistencia
				.m_60953_(state -> 10) // Nivel de luz 10
				.m_60999_()
				.m_60955_()
				.m_60982_((state, reader, pos) -> true)
				.m_60991_((state, reader, pos) -> true)
				.m_60924_((state, reader, pos) -> false)
		);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!world.m_5776_()) {
			if (player instanceof ServerPlayer serverPlayer) {

				// One block up, so the position handed to m_9158_ is the cell above the checkpoint
				// rather than the checkpoint's own cell.
				BlockPos spawnPos = pos.m_7494_();
				serverPlayer.m_9158_(world.m_46472_(), spawnPos, player.m_146908_(), true, true);

				// --- SONIDO ---
				SoundEvent customSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "checkpointsound"));
				// If the registry lookup yields null, the else branch plays a built-in sound at
				// half volume and pitch 1.2 instead.
				if (customSound != null) {
					world.m_5594_(null, pos, customSound, SoundSource.BLOCKS, 1.0f, 1.0f);
				} else {
					// Sonido de reserva si el sonido propio no está registrado
					world.m_5594_(null, pos, SoundEvents.f_12376_, SoundSource.BLOCKS, 0.5f, 1.2f);
				}
				// --------------------------------------------

				// --- PARTÍCULAS EN SEMIESFERA ---
				if (world instanceof ServerLevel serverLevel) {
					double radius = 1.5;
					// Pasos de 15 grados en ambos ángulos
					for (double theta = 0; theta <= 2 * Math.PI; theta += Math.PI / 12) {
						for (double phi = 0; phi <= Math.PI / 2; phi += Math.PI / 12) {
							double dx = radius * Math.sin(phi) * Math.cos(theta);
							double dy = radius * Math.cos(phi);
							double dz = radius * Math.sin(phi) * Math.sin(theta);

							// Each point gets one particle of each type with no spread; only the
							// first type has a small speed of 0.01.
							serverLevel.m_8767_(ParticleTypes.f_175821_, pos.m_123341_() + 0.5 + dx, pos.m_123342_() + 0.5 + dy, pos.m_123343_() + 0.5 + dz, 1, 0, 0, 0, 0.01);
							serverLevel.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5 + dx, pos.m_123342_() + 0.5 + dy, pos.m_123343_() + 0.5 + dz, 1, 0, 0, 0, 0);
						}
					}
				}

				// §b is a text formatting code that colours the message; the true argument is
				// passed through to m_5661_.
				player.m_5661_(Component.m_237113_("§bThe eternal frost settles... Turning point established."), true);
			}
		}
		// The result depends only on m_5776_, so it is reached and returned the same way whether
		// or not the user was a ServerPlayer.
		return InteractionResult.m_19078_(world.m_5776_());
	}
}
