/*
 * Defines a falling crate block that removes itself and may spawn one bonus item. Three hooks can
 * trigger this: m_142072_ when an entity's reported fall distance exceeds 5, m_5581_ when a
 * projectile hits, and m_6256_ with a player. Each hook runs the parent hook first and then, only
 * when m_5776_ is false, calls breakCrate. breakCrate removes the block at the position with
 * m_46961_ and then rolls a single random drop in spawnCustomDrops.
 */
package net.mcreator.emberandicicle.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.ForgeRegistries;

public class CrateICBlock extends FallingBlock {

	public CrateICBlock() {
		// Each sound lambda queries the sound registry only when it is invoked, so the sounds need
		// to exist in the registry only by the time they are requested.
		super(BlockBehaviour.Properties.m_284310_()

				// 1. SONIDO PERSONALIZADO
				// La ruptura usa un sonido propio; el resto usa los sonidos de madera.
				.m_60918_(new ForgeSoundType(
						1.0f, // Volumen
						1.0f, // Tono
						() -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:cratebreak")), // Ruptura (sonido propio)
						() -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.step")), // Pisar (Madera normal)
						() -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.place")), // Colocar (Madera normal)
						() -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.hit")), // Golpear (Madera normal)
						() -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.fall")) // Caer (Madera normal)
				))

				// 2. DUREZA
				.m_60913_(0.0f, 10.0f)
		);
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15; // Bloquea toda la luz
	}

	@Override
	public void m_142072_(Level world, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
		super.m_142072_(world, state, pos, entity, fallDistance);
		// The comparison is strict, so a fall distance of exactly 5.0 leaves the crate intact.
		if (fallDistance > 5.0f && !world.m_5776_()) breakCrate(world, pos);
	}

	@Override
	public void m_5581_(Level world, BlockState state, BlockHitResult hit, Projectile projectile) {
		super.m_5581_(world, state, hit, projectile);
		// This hook has no position parameter, so the crate's position is taken from the hit
		// result.
		if (!world.m_5776_()) breakCrate(world, hit.m_82425_());
	}

	@Override
	public void m_6256_(BlockState state, Level world, BlockPos pos, Player player) {
		super.m_6256_(state, world, pos, player);
		if (!world.m_5776_()) breakCrate(world, pos);
	}

	private void breakCrate(Level world, BlockPos pos) {
		// The block is removed before the drop is spawned, and both use the same position.
		world.m_46961_(pos, false);
		spawnCustomDrops(world, pos);
	}

	private void spawnCustomDrops(Level world, BlockPos pos) {
		// chance is uniform in [0, 100) and is read as a percentage.
		double chance = Math.random() * 100.0;
		ItemStack drop = ItemStack.f_41583_;

		// Probabilidades de botín por tramos acumulados (en %)
		if (chance < 0.005) drop = new ItemStack(Items.f_42419_);
		else if (chance < 0.105) drop = new ItemStack(Items.f_42415_);
		else if (chance < 1.105) drop = new ItemStack(Items.f_42417_);
		else if (chance < 3.105) drop = new ItemStack(Items.f_42416_);
		else if (chance < 7.105) drop = new ItemStack(Items.f_42410_);

		// The empty stack from the 92.895% no-item case skips spawning entirely.
		if (!drop.m_41619_()) {
			// Adding 0.5 on each axis puts the item at the centre of the crate's cell.
			ItemEntity entityToSpawn = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop);
			entityToSpawn.m_32010_(10); // Retraso antes de poder recogerlo
			world.m_7967_(entityToSpawn);
		}
	}
}
