// Stand-in for Minecraft's BucketItem with Forge's fluid supplier (not the real game): pours its fluid where it is used.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
	private final Supplier<? extends Fluid> fluidSupplier;

	public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties) {
		super(properties);
		this.fluidSupplier = supplier;
	}

	public Fluid getFluid() {
		return fluidSupplier.get();
	}

	/** Pours the fluid into the clicked block if it is air or replaceable, else next to it; an empty bucket comes back outside creative. */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
		if (hit.m_6662_() != HitResult.Type.BLOCK)
			return InteractionResultHolder.m_19098_(stack);
		BlockPos pos = hit.m_82425_();
		BlockState clicked = level.m_8055_(pos);
		BlockPos target = clicked.m_60795_() || clicked.m_247087_() ? pos : pos.m_121945_(hit.m_82434_());
		BlockState there = level.m_8055_(target);
		if (!there.m_60795_() && !there.m_247087_())
			return InteractionResultHolder.m_19100_(stack);
		// Unlike the game, water is placed in the Nether too, and waterloggable blocks are never
		// filled.
		level.m_7731_(target, getFluid().m_76145_().m_76188_(), 11);
		ItemStack result = player.m_150110_().f_35937_ ? stack : new ItemStack(Items.f_42446_);
		return InteractionResultHolder.m_19092_(result, level.m_5776_());
	}
}
