package net.mcreator.emberandicicle.entity;

import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * An ice shard thrown out by the spike bomb. It flies like an arrow, deals the arrow damage the
 * bomb set and adds cryo to a living target, and shatters on the first block it meets or after 60
 * ticks. It can never be picked up.
 */
public class ISIceSpikeEntity extends AbstractArrow {
	public ISIceSpikeEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(EmberAndIcicleModEntities.IS_ICE_SPIKE.get(), world);
	}

	public ISIceSpikeEntity(EntityType<? extends ISIceSpikeEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns an empty stack, so touching the shard gives a player nothing.
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// This runs on the server only. From tick 61 the shard breaks whether or not it has hit
		// anything.
		if (!this.m_9236_().m_5776_() && this.f_19797_ > 60)
			shatter();
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		// The arrow hit runs first. Cryo for 60 ticks at level 0 is then added to any living
		// target, even if the hit did no damage.
		super.m_5790_(result);
		if (result.m_82443_() instanceof LivingEntity living)
			living.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 0));
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		// Shatters at once instead of staying stuck in the block.
		super.m_8060_(result);
		shatter();
	}

	private void shatter() {
		if (this.m_9236_() instanceof ServerLevel sLevel)
			sLevel.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6, 0.1, 0.1, 0.1, 0.05);
		this.m_146870_();
	}
}
