/*
 * Gives the holder effects that depend on their health, the height they fell from, and whether all
 * four Wanderer armour pieces are worn. While the sword is selected, a per-tick hook rebuilds a
 * movement-speed modifier under one fixed UUID, and the nested tick handler strips that modifier
 * once the main hand holds something else. On each hit it adds bonus damage after a fall of over 5
 * blocks and then calls WanderersEdgeCritProcedure. With the full armour set, a hit also bounces
 * the attacker upward and shortens the dash cooldown. Right-click, on air or on a block, fires a
 * wind slash when sneaking and otherwise tries a dash; the dash and the hit logic share the
 * "wind_dash_cd" value in the player's persistent data.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;
import java.util.UUID;

import net.mcreator.emberandicicle.entity.WindSlashEdgeEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.mcreator.emberandicicle.procedures.WanderersEdgeCritProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class WanderersEdgeSwordItem extends SwordItem {
	
	// 1. 定义速度属性唯一的 UUID
	private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-1234-56789abcdef0");

	public WanderersEdgeSwordItem() {
		// The anonymous tier returns fixed constants and an empty repair ingredient. The 3 and
		// -2.4f passed on are SwordItem's attack-damage and attack-speed values, applied on top of
		// the tier.
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}

			public float m_6624_() {
				return 10f;
			}

			public float m_6631_() {
				return 6f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 25;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2.4f, new Item.Properties().m_41486_());
	}

	// 坚韧（极速）
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);

		// The attribute is changed only on the server side; the client skips this block.
		if (!world.m_5776_() && entity instanceof LivingEntity living) {
			// 获取移动速度属性
			AttributeInstance speedAttr = living.m_21051_(Attributes.f_22279_);
			if (speedAttr != null) {
				// 1. 始终清理旧 Buff (防止 Buff 叠加或残留)
				if (speedAttr.m_22111_(SPEED_MODIFIER_UUID) != null) {
					speedAttr.m_22120_(SPEED_MODIFIER_UUID);
				}

				// 2. 只有当剑在手里 (selected) 时，才检测血量并给予 Buff
				if (selected) {
					// The health fraction picks the first tier it fits, checked from lowest up.
					// With 20 max HP: 1 HP gives 0.05 and +50%, 4 HP gives 0.20 and +25%, 6 HP
					// gives 0.30 and +10%, and 7 HP gives 0.35 and no bonus.
					float hpPercent = living.m_21223_() / living.m_21233_();
					double speedBonus = 0.0;

					// ★★★ 梯度加成 ★★★
					// 1. 重伤状态 (<= 5%)
					if (hpPercent <= 0.05f) {
						speedBonus = 0.50; // +50% 移速
						// 顺便添加一个短暂的隐藏药水效果
						living.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 2, 0, false, false, false));
					} 
					// 2. 濒死状态 (<= 20%)
					else if (hpPercent <= 0.20f) {
						speedBonus = 0.25; // +25% 移速
					}
					// 3. 重创状态 (<= 30%)
					else if (hpPercent <= 0.30f) {
						speedBonus = 0.10; // +10% 移速
					}

					// 如果有加成，应用属性修饰符
					if (speedBonus > 0.0) {
						// MULTIPLY_TOTAL scales the final value by 1 + bonus, so a base speed of
						// 0.1 becomes 0.125 at the 25% tier.
						speedAttr.m_22118_(new AttributeModifier(
							SPEED_MODIFIER_UUID,
							"WanderersEdge_SurvivalSpeed",
							speedBonus,
							AttributeModifier.Operation.MULTIPLY_TOTAL // 百分比乘法
						));
					}
				}
			}
		}
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity target, LivingEntity attacker) {
		boolean retval = super.m_7579_(itemstack, target, attacker);
		Level world = attacker.m_9236_();
		
		// ================== 1. 高处猛击 ==================
		if (attacker.f_19789_ > 5.0F) {
			float currentFallDist = attacker.f_19789_;
			// The bonus equals half the fall distance: falling 8 blocks adds 10 × 0.4 = 4 damage
			// on top of the normal hit.
			float extraDamage = 10.0F * (currentFallDist * 0.05f);
			
			// f_19802_ is zeroed right before the second m_6469_ call so this extra damage lands
			// even though the regular hit was just applied to the same target.
			target.f_19802_ = 0;
			DamageSource dmgSource = new DamageSource(
				world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), 
				attacker
			);
			target.m_6469_(dmgSource, extraDamage);

			if (!world.m_5776_()) {
				ResourceLocation soundRL = new ResourceLocation("ember_and_icicle", "highhit_wanderers_edge");
				SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundRL);
				
				// If the custom sound is not registered, a vanilla sound plays instead at a lower
				// pitch of 0.8.
				if (sound != null) {
					world.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);
				} else {
					world.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
						SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0f, 0.8f);
				}

				// The particles are sent from the server level so nearby clients receive them.
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 20, 0.5, 0.5, 0.5, 0.2);
					SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "wind_suck_atk"));
					if (customParticle != null) {
						serverLevel.m_8767_(customParticle, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
					}
				}
			}

			// 二段跳逻辑
			boolean hasHelmet = attacker.m_6844_(EquipmentSlot.HEAD).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get();
			boolean hasChest = attacker.m_6844_(EquipmentSlot.CHEST).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get();
			boolean hasLegs = attacker.m_6844_(EquipmentSlot.LEGS).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get();
			boolean hasBoots = attacker.m_6844_(EquipmentSlot.FEET).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get();

			// With the full set, the attacker is launched to about 40% of the fall height, at
			// least 2 blocks, using v = sqrt(2·g·h) with g = 0.09. A 10-block fall gives h = 4 and
			// v ≈ 0.85; a 5.5-block fall gives h = 2.2 and v ≈ 0.63.
			if (hasHelmet && hasChest && hasLegs && hasBoots) {
				double targetHeight = Math.max(2.0, currentFallDist * 0.40);
				double jumpVelocity = Math.sqrt(2.0 * 0.09 * targetHeight);
				attacker.m_20334_(attacker.m_20184_().f_82479_, jumpVelocity, attacker.m_20184_().f_82481_);
				// f_19864_ is set so the new velocity reaches the client. Clearing f_19789_
				// cancels the pending fall, so the next hit earns no fall bonus until the attacker
				// has fallen over 5 blocks again.
				attacker.f_19864_ = true;
				attacker.f_19789_ = 0;
			}
		}

		// ================== 2. 暴击 ==================
		WanderersEdgeCritProcedure.execute(world, target.m_20185_(), target.m_20186_(), target.m_20189_(), target, attacker, itemstack);

		// ================== 3. 风神套装：猎杀冲刺冷却刷新 ==================
		if (attacker instanceof Player playerAtk) {
			boolean hasHelmet = playerAtk.m_6844_(EquipmentSlot.HEAD).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get();
			boolean hasChest = playerAtk.m_6844_(EquipmentSlot.CHEST).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get();
			boolean hasLegs = playerAtk.m_6844_(EquipmentSlot.LEGS).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get();
			boolean hasBoots = playerAtk.m_6844_(EquipmentSlot.FEET).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get();

			if (hasHelmet && hasChest && hasLegs && hasBoots) {
				// A kill clears the stored next-dash time to 0, so the currentTime >= nextDashTime
				// check in executeWindDash passes at once. A non-lethal hit instead pulls a
				// pending cooldown 10 ticks earlier: at game time 1000, a stored 1140 becomes
				// 1130.
				if (target.m_21224_()) {
					playerAtk.getPersistentData().m_128356_("wind_dash_cd", 0L);
					// Feedback plays only on the server, where the level is a ServerLevel, which
					// the cast below relies on.
					if (!world.m_5776_()) {
						world.m_6263_(null, playerAtk.m_20185_(), playerAtk.m_20186_(), playerAtk.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.2F, 1.5F);
						((ServerLevel)world).m_8767_(ParticleTypes.f_175830_, playerAtk.m_20185_(), playerAtk.m_20186_() + 1.0, playerAtk.m_20189_(), 10, 0.4, 0.4, 0.4, 0.1);
					}
				} else {
					long currentCd = playerAtk.getPersistentData().m_128454_("wind_dash_cd");
					long currentTime = world.m_6106_().m_6793_();
					// Only a cooldown still in the future is reduced, so an expired timestamp is
					// left as it is.
					if (currentCd > currentTime) {
						playerAtk.getPersistentData().m_128356_("wind_dash_cd", currentCd - 10L);
					}
				}
			}
		}

		return retval;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// In the off hand the sword does nothing and the result passes.
		if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.m_19098_(itemstack);

		if (player.m_6144_()) {
			if (!player.m_36335_().m_41519_(itemstack.m_41720_())) {
				// The 200-tick item cooldown is set on both sides so the client shows it, while
				// the slash entity is spawned only on the server.
				player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
				if (!world.m_5776_())
					WindSlashEdgeEntity.shoot(world, player, player.m_217043_());
				return InteractionResultHolder.m_19090_(itemstack);
			}
		} else {
			// A successful dash returns success. If the armour set is incomplete or the cooldown
			// is pending, the call falls through to pass.
			if (executeWindDash(world, player)) {
				return InteractionResultHolder.m_19090_(itemstack);
			}
		}
		return InteractionResultHolder.m_19098_(itemstack);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Player player = context.m_43723_();
		ItemStack itemstack = context.m_43722_();
		Level world = context.m_43725_();

		// This repeats the same branches for clicks on a block, so aiming at a block neither
		// blocks nor bypasses the abilities. Both paths share the item cooldown and
		// "wind_dash_cd". The null check is needed because a use-on context can lack a player.
		if (player != null && context.m_43724_() == InteractionHand.MAIN_HAND) {
			if (player.m_6144_()) {
				if (!player.m_36335_().m_41519_(itemstack.m_41720_())) {
					player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
					if (!world.m_5776_())
						WindSlashEdgeEntity.shoot(world, player, player.m_217043_());
					return InteractionResult.SUCCESS;
				}
			} else {
				if (executeWindDash(world, player)) {
					return InteractionResult.SUCCESS;
				}
			}
			return InteractionResult.PASS;
		}
		return InteractionResult.PASS;
	}

	/**
	 * Returns true only when all four armour pieces are worn and the game time has reached the
	 * stored next-dash time. In that case it applies the motion, effects and area damage itself.
	 */
	private boolean executeWindDash(Level world, Player player) {
		boolean hasHelmet = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_HELMET.get();
		boolean hasChest = player.m_6844_(EquipmentSlot.CHEST).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_CHESTPLATE.get();
		boolean hasLegs = player.m_6844_(EquipmentSlot.LEGS).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_LEGGINGS.get();
		boolean hasBoots = player.m_6844_(EquipmentSlot.FEET).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get();

		if (hasHelmet && hasChest && hasLegs && hasBoots) {
			long currentTime = world.m_6106_().m_6793_();
			long nextDashTime = player.getPersistentData().m_128454_("wind_dash_cd");

			if (currentTime >= nextDashTime) {
				// "wind_dash_cd" holds an absolute game time, not a countdown: a dash at tick 1000
				// allows the next one at 1140, seven seconds later. "wind_iframe_end" is stored as
				// 10 ticks ahead.
				player.getPersistentData().m_128356_("wind_dash_cd", currentTime + 140L);
				player.getPersistentData().m_128356_("wind_iframe_end", currentTime + 10L);

				// A pitch below -60 means looking steeply upward. In the air, that turns the dash
				// into a vertical launch of 0.85 with horizontal speed halved.
				boolean isLookingUp = player.m_146909_() < -60.0F;

				Vec3 motion = player.m_20184_();
				if (isLookingUp && !player.m_20096_()) {
					player.m_20334_(motion.f_82479_ * 0.5, 0.85, motion.f_82481_ * 0.5);
				} else {
					Vec3 dashDir;
					// If horizontal motion exceeds 0.015 on either axis, that motion sets the
					// direction, so a moving player dashes the way they travel wherever they look.
					// Otherwise the flattened look vector is used.
					if (Math.abs(motion.f_82479_) > 0.015 || Math.abs(motion.f_82481_) > 0.015) {
						dashDir = new Vec3(motion.f_82479_, 0, motion.f_82481_).m_82541_();
					} else {
						dashDir = new Vec3(player.m_20154_().f_82479_, 0, player.m_20154_().f_82481_).m_82541_();
					}
					// A player on the ground gets a 0.25 upward kick; an airborne player gets zero
					// vertical speed, so the dash stays level.
					double yBoost = player.m_20096_() ? 0.25 : 0.0;
					player.m_20334_(dashDir.f_82479_ * 1.35, yBoost, dashDir.f_82481_ * 1.35);
				}

				// As with the hit bounce, the motion is marked for sync and the fall distance is
				// cleared.
				player.f_19864_ = true;
				player.f_19789_ = 0;

				if (world instanceof ServerLevel serverLevel) {
					SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "windrollparticle"));
					if (customParticle != null) {
						serverLevel.m_8767_(customParticle, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 10, 0.3, 0.3, 0.3, 0.1);
					}
					serverLevel.m_8767_(ParticleTypes.f_123759_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 5, 0.2, 0.2, 0.2, 0.05);
					// The hitbox is the player's box grown by 2.5 on every side. Each living
					// entity inside takes 5 damage, except the player and tamed animals the player
					// owns.
					AABB dashHitbox = player.m_20191_().m_82400_(2.5);
					List<Entity> targets = world.m_6443_(Entity.class, dashHitbox, (e) -> e != player && e instanceof LivingEntity);
					DamageSource dashDmg = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_), player);
					for (Entity t : targets) {
						if (t instanceof TamableAnimal tamable && tamable.m_21830_(player)) continue;
						t.m_6469_(dashDmg, 5.0F);
					}
				}
				world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.phantom.swoop")), SoundSource.PLAYERS, 1.0F, 1.5F);
				
				return true;
			}
		}
		return false;
	}

	/**
	 * Repair is turned off both here and through m_41465_.
	 */
	public boolean isRepairable(ItemStack itemstack) {
		return false;
	}

	public boolean m_41465_() {
		return false;
	}

	@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class SurvivalSpeedEvents {
		// inventoryTick stops once the sword is dropped or put away, so its bonus is taken off here.
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// This runs for every player each tick, not only those who held the sword. Checking
			// the main hand covers the sword being dropped, stored or moved to the off hand.
			AttributeInstance speedAttr = event.player.m_21051_(Attributes.f_22279_);
			if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_() && speedAttr != null
					&& !(event.player.m_21205_().m_41720_() instanceof WanderersEdgeSwordItem)) {
				speedAttr.m_22120_(SPEED_MODIFIER_UUID);
			}
		}
	}
}
