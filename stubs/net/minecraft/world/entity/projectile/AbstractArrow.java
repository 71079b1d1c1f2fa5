// Stand-in for Minecraft's AbstractArrow (not the real game): flies like a throwable (gravity 0.05), hurts what it hits by speed × base damage (plus knockback), sticks in blocks for a minute.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

	public AbstractArrow.Pickup f_36705_ = Pickup.DISALLOWED;
	protected boolean f_36703_;
	private double baseDamage = 2.0;
	private int knockback, life;
	private boolean crit;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	// shot from the shooter's eyes; a player's arrow can be picked up
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_(), level);
		this.m_5602_(shooter);
		if (shooter instanceof Player)
			this.f_36705_ = Pickup.ALLOWED;
	}

	// setBaseDamage / getBaseDamage / setKnockback / setCritArrow
	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void m_36762_(boolean crit) {
		this.crit = crit;
	}

	// getPickupItem
	protected abstract ItemStack m_7941_();

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_) {
			if (++this.life >= 1200)
				this.m_146870_();
			return;
		}
		HitResult hit = this.hitOnMove();
		if (hit.m_6662_() != HitResult.Type.MISS && !this.m_213877_())
			this.m_6532_(hit);
		if (this.m_213877_() || this.f_36703_)
			return;
		Vec3 v = this.m_20184_();
		this.m_6034_(this.m_20185_() + v.f_82479_, this.m_20186_() + v.f_82480_, this.m_20189_() + v.f_82481_);
		if (v.m_82556_() > 0.0)
			this.faceMotion(v);
		// There is no air drag here, unlike the game, which also scales the motion by 0.99 each
		// tick, or by the water inertia in water.
		if (!this.m_20068_())
			this.m_20256_(v.m_82520_(0.0, -0.05, 0.0));
	}

	// onHitEntity: damage = speed × base damage, rounded up (half again for a critical arrow), as arrow damage; a hit target is pushed
	// along the flight by the knockback and the arrow goes, a refused hit bounces it back
	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		// A critical arrow gets a fixed ×1.5 here, so speed 3 with base 2 gives 9, unlike the
		// game's random bonus of up to half the damage plus one.
		float damage = (float) Math.ceil(this.m_20184_().m_82553_() * this.baseDamage * (this.crit ? 1.5 : 1.0));
		Entity owner = this.m_19749_();
		var types = this.m_9236_().m_9598_().m_175515_(Registries.f_268580_);
		DamageSource source = new DamageSource(types.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("arrow"))), this, owner == null ? this : owner);
		if (owner instanceof LivingEntity le)
			le.m_21335_(target);
		if (target.m_6469_(source, damage)) {
			if (target instanceof LivingEntity le && this.knockback > 0)
				le.m_147240_(this.knockback, -this.m_20184_().f_82479_, -this.m_20184_().f_82481_);
			this.m_146870_();
		} else
			this.m_20256_(this.m_20184_().m_82490_(-0.1));
	}

	// onHitBlock: sticks just short of the hit point
	@Override
	protected void m_8060_(BlockHitResult hit) {
		super.m_8060_(hit);
		Vec3 d = hit.m_82450_().m_82546_(this.m_20182_());
		Vec3 back = d.m_82556_() > 0.0 ? d.m_82541_().m_82490_(0.05) : Vec3.f_82478_;
		this.m_6034_(hit.m_82450_().f_82479_ - back.f_82479_, hit.m_82450_().f_82480_ - back.f_82480_, hit.m_82450_().f_82481_ - back.f_82481_);
		this.m_20256_(Vec3.f_82478_);
		this.f_36703_ = true;
		this.crit = false;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128347_("damage", this.baseDamage);
		tag.m_128344_("pickup", (byte) this.f_36705_.ordinal());
		tag.m_128379_("inGround", this.f_36703_);
		tag.m_128379_("crit", this.crit);
		tag.m_128405_("life", this.life);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("damage"))
			this.baseDamage = tag.m_128459_("damage");
		this.f_36705_ = Pickup.values()[Math.min(tag.m_128445_("pickup"), 2)];
		this.f_36703_ = tag.m_128471_("inGround");
		this.crit = tag.m_128471_("crit");
		this.life = tag.m_128451_("life");
	}
}
