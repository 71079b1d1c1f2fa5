/*
 * Builds a netherite-tier cleaver whose abilities keep all their state in the stack's tag under
 * the keys ChargeStacks, AbilityCooldown, DashCooldown, DashActive and DashDamage. While the item
 * is in use, the nested event handlers absorb small frontal hits and add one ChargeStacks per
 * absorbed hit, up to 10. The hurt handler adds one damage per charge, and m_7579_ clears the
 * charges. In m_7203_, 10 charges fire a shockwave, and otherwise a dash stores its damage and
 * timers, which m_6883_ counts down and applies on later calls. Two GeckoLib controllers share the
 * animationprocedure string: one loops "idle" while it is "empty", and the other plays the clip it
 * names.
 */
package net.mcreator.emberandicicle.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.item.renderer.MagmaticCleaverItemRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MagmaticCleaverItem extends SwordItem implements GeoItem {
	/**
	 * Holds the GeckoLib animation state and is returned by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Names the clip the procedure controller should play. The value "empty" means no clip, and it
	 * is the only value that lets the idle controller run.
	 */
	public String animationprocedure = "empty";

	public MagmaticCleaverItem() {
		// The tier supplies durability and repair behaviour, while the zero damage and speed
		// arguments are replaced by the main-hand modifiers built in m_7167_.
		super(Tiers.NETHERITE, 0, 0f, new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Returning false stops the held item from replaying its equip animation whenever the
		// stack changes, which happens often here because m_6883_ rewrites the counters in the
		// tag.
		return false;
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// Created once for each extension object, so the same renderer instance is reused for
			// every render call.
			private final BlockEntityWithoutLevelRenderer renderer = new MagmaticCleaverItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * Yields to the procedure controller: it stops whenever a named clip is set, and otherwise
	 * keeps the looping "idle" clip running.
	 */
	private PlayState idlePredicate(AnimationState event) {
		if (!this.animationprocedure.equals("empty")) {
			return PlayState.STOP;
		} else {
			event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
			return PlayState.CONTINUE;
		}
	}

	/**
	 * Remembers the clip name seen on the previous call so that a newly requested clip can be told
	 * apart from one that is still playing.
	 */
	String prevAnim = "empty";

	/**
	 * Trace for "guard" with prevAnim "empty": the name differs, so the controller resets and
	 * plays "guard", and prevAnim becomes "guard". On later calls the name matches, so only a
	 * STOPPED controller re-enters the branch. A name of "empty" stops the controller and clears
	 * prevAnim.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
				|| (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If the controller is still STOPPED after setting the clip, the clip has finished, so
			// the name goes back to "empty" and the idle controller can resume.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
		data.add(new AnimationController(this, "idleController", 0, this::idlePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
		super.m_6883_(stack, level, entity, slot, isSelected);
		// All counters and effects run only for a living holder on the non-client side, which is
		// why the ServerLevel cast below is made without a check.
		if (!level.m_5776_() && entity instanceof LivingEntity living) {
			CompoundTag tag = stack.m_41784_();
			ServerLevel sl = (ServerLevel) level;

			// Each call lowers both cooldowns by one until they reach zero. m_7203_ only allows an
			// ability when its counter reads exactly 0.
			int cooldown = tag.m_128451_("AbilityCooldown");
			if (cooldown > 0) tag.m_128405_("AbilityCooldown", cooldown - 1);

			int dashCooldown = tag.m_128451_("DashCooldown");
			if (dashCooldown > 0) tag.m_128405_("DashCooldown", dashCooldown - 1);

			// DashActive is set to 10 when a dash starts, so the ember trail and contact damage
			// below run for the next 10 calls.
			int dashActive = tag.m_128451_("DashActive");
			if (dashActive > 0) {
				tag.m_128405_("DashActive", dashActive - 1);
				sl.m_8767_((SimpleParticleType) EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(), living.m_20185_(), living.m_20186_() + 1.0, living.m_20189_(), 5, 0.4, 0.5, 0.4, 0.05);

				// While dashing, damage and ignite everything the holder passes through
				AABB dashBox = living.m_20191_().m_82400_(1.5);
				// The holder's box is grown by 1.5 on each side. The holder is excluded so the
				// dash never damages its user.
				List<LivingEntity> targets = level.m_6443_(LivingEntity.class, dashBox, e -> e != living && e.m_6084_());
				ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "eternal_flame_damage"));
				DamageSource dashSource = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey), living);
				// DashDamage was stored when the dash started, so charges spent or gained mid-dash
				// do not change it. Targets still inside the box are hit again on each call while
				// DashActive stays above zero.
				float dashDamage = tag.m_128457_("DashDamage");
				for (LivingEntity target : targets) {
					target.m_6469_(dashSource, dashDamage);
					target.m_20254_(3);
				}
			}

			// A charged-up indicator: at 10 or more charges, and only while this slot is selected,
			// particles appear when the level's time counter is a multiple of 3.
			if (isSelected && tag.m_128451_("ChargeStacks") >= 10 && level.m_46467_() % 3 == 0) {
				sl.m_8767_(ParticleTypes.f_123744_, living.m_20185_(), living.m_20186_() + 1.0, living.m_20189_(), 2, 0.4, 0.4, 0.4, 0.05);
			}
		}
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BLOCK;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// Together with the BLOCK use animation, this long use duration lets the guard be held
		// until it is released or broken.
		return 7200;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		CompoundTag tag = stack.m_41784_();
		int stacks = tag.m_128451_("ChargeStacks");

		if (player.m_6144_() && stacks >= 10 && tag.m_128451_("AbilityCooldown") == 0) {
			// Charges and the 400-count cooldown are written on both sides, so the client copy of
			// the stack matches straight away; only the effects below are server-only.
			tag.m_128405_("ChargeStacks", 0);
			tag.m_128405_("AbilityCooldown", 400);

			if (!level.m_5776_()) {
				ServerLevel sl = (ServerLevel) level;
				Vec3 look = player.m_20154_();
				Vec3 start = player.m_20182_();
				sl.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:magmaticcleaverrelease")), SoundSource.PLAYERS, 1.0F, 1.0F);

				// The 3-wide search boxes of neighbouring steps overlap, so this set makes sure
				// each entity is hit only once per shockwave.
				Set<LivingEntity> hitEntities = new HashSet<>();

				// Shockwave travels 8 blocks along the horizontal look direction
				for (int d = 1; d <= 8; d++) {
					Vec3 pos = start.m_82520_(look.f_82479_ * d, 0, look.f_82481_ * d);
					sl.m_8767_((SimpleParticleType) EmberAndIcicleModParticleTypes.NORMAL_FLAME_PARTICLE.get(), pos.f_82479_, player.m_20186_() + 0.2, pos.f_82481_, 5, 0.6, 0.1, 0.6, 0.05);
					sl.m_8767_(ParticleTypes.f_123777_, pos.f_82479_, player.m_20186_() + 0.2, pos.f_82481_, 2, 0.6, 0.2, 0.6, 0.02);

					AABB searchBox = new AABB(pos.f_82479_ - 1.5, player.m_20186_() - 1.0, pos.f_82481_ - 1.5, pos.f_82479_ + 1.5, player.m_20186_() + 2.0, pos.f_82481_ + 1.5);

					List<LivingEntity> targets = level.m_6443_(LivingEntity.class, searchBox, e -> e != player && e.m_6084_());

					for (LivingEntity target : targets) {
						if (!hitEntities.contains(target)) {
							hitEntities.add(target);

							// Burning state is read before the effect is applied, so only targets
							// that were already burning explode, not ones set alight by this
							// shockwave.
							boolean isAlreadyBurning = target.m_6060_() || target.m_21023_(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get());

							// Applies ETERNAL_FLAME for 140 ticks at amplifier 1.
							target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), 140, 1));

							if (isAlreadyBurning) {
								level.m_254849_(player, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 2.5F, Level.ExplosionInteraction.NONE);
							}
						}
					}
				}
			}
			player.m_21011_(hand, true);
			return InteractionResultHolder.m_19090_(stack);
		}

		if (player.m_20142_() && tag.m_128451_("DashCooldown") == 0) {
			if (!level.m_5776_()) {
				ServerLevel sl = (ServerLevel) level;
				// Speed, damage and cooldown grow with charges. For example, 7 stacks give speed
				// 1.5, damage 5 + floor(3.5) = 8 and cooldown 80, while 10 stacks give speed 2.0,
				// damage 10 and cooldown 120.
				double speed = stacks >= 10 ? 2.0 : (stacks >= 5 ? 1.5 : 1.0);
				float damage = 5.0f + (float) Math.floor(stacks / 2.0f);
				tag.m_128350_("DashDamage", damage);
				int cooldown = stacks >= 10 ? 120 : 80;
				tag.m_128405_("DashCooldown", cooldown);
				tag.m_128405_("DashActive", 10);
				Vec3 look = player.m_20154_();
				// The vertical part of the look vector is dropped and the rest normalized, so the
				// push is level no matter the pitch.
				Vec3 dashDir = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_();
				player.m_20334_(dashDir.f_82479_ * speed, 0.1, dashDir.f_82481_ * speed);
				player.f_19864_ = true;
				sl.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffigydash")), SoundSource.PLAYERS, 1.0F, 1.0F);
			}
			player.m_21011_(hand, true);
			return InteractionResultHolder.m_19090_(stack);
		}

		// The fallback branch starts using the item and requests the "guard" clip. This is the
		// state the attack handler checks before it will absorb a hit.
		player.m_6672_(hand);
		this.animationprocedure = "guard";
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public void m_5929_(Level level, LivingEntity living, ItemStack stack, int count) {
		// Each call reapplies a 2-tick effect at amplifier 4 with its display flags off, so the
		// effect lapses soon after the calls stop.
		living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 4, false, false, false));
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// Clearing the clip name on release hands control back to the idle controller.
		this.animationprocedure = "empty";
		super.m_5551_(stack, level, entity, timeLeft);
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// Advertising SHIELD_BLOCK lets the item take part in shield-style blocking as well as the
		// sword's own actions.
		return ToolActions.SHIELD_BLOCK.equals(toolAction) || super.canPerformAction(stack, toolAction);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// A successful hit sets the target alight for 6 seconds and knocks it back with strength
		// 2.0, then spends all stored charges.
		target.m_20254_(6);
		target.m_147240_(2.0D, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_());
		stack.m_41784_().m_128405_("ChargeStacks", 0);
		return super.m_7579_(stack, target, attacker);
	}

	@Override
	public int m_6473_() {
		return 38;
	}

	@Override
	public float m_8102_(ItemStack stack, BlockState state) {
		return 1.5f;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		// Builds a new map on each call for the main hand, with +10.0 and -3.0 additive modifiers.
		// Every other slot falls back to the sword's own map.
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 10.0d, AttributeModifier.Operation.ADDITION));

			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.0d, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(equipmentSlot);
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, level, list, flag);
		list.add(Component.m_237113_("§6§oA crude, heavy blade cobbled together from raw stone and jagged chunks of Ember Rock."));
		list.add(Component.m_237119_());

		// The ability text is shown only when Screen.m_96637_ is true; otherwise a one-line hint
		// is added.
		if (Screen.m_96637_()) {
			list.add(Component.m_237113_("§e§lPassive: Magmatic Guard"));
			list.add(Component.m_237113_("§7Perfect blocks absorb frontal hits (<25% Max HP)."));
			list.add(Component.m_237113_("§7Generates Heat Charges. Guard breaking resets combo."));
			list.add(Component.m_237119_());
			list.add(Component.m_237113_("§c§lActive: Ember Dash §8(Sprint + Right-Click)"));
			list.add(Component.m_237113_("§7Propels you forward. Range and damage scale with"));
			list.add(Component.m_237113_("§7Heat Charges. §8[4s - 6s CD]"));
			list.add(Component.m_237119_());
			list.add(Component.m_237113_("§4§lUltimate: Magmatic Detonation §8(Shift + Right-Click)"));
			list.add(Component.m_237113_("§7Requires 10 Charges. Fires a linear shockwave that"));
			list.add(Component.m_237113_("§7detonates already burning targets. §8[20s CD]"));
		} else {
			list.add(Component.m_237113_("§8[§7Press §fCTRL §7for abilities§8]"));
		}
	}

	@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class CleaverBlockEvents {

		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event) {
			// Only damage whose source entity is living and holding the cleaver in the m_21205_
			// slot is raised. For example, 8 raw damage with 10 charges becomes 18.
			if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
				ItemStack stack = attacker.m_21205_();
				if (stack.m_41720_() instanceof MagmaticCleaverItem) {
					int charges = stack.m_41784_().m_128451_("ChargeStacks");
					if (charges > 0) {
						event.setAmount(event.getAmount() + (charges * 1.0f));
					}
				}
			}
		}

		@SubscribeEvent
		public static void onLivingAttack(LivingAttackEvent event) {
			LivingEntity victim = event.getEntity();
			// The victim must be using an item that is the cleaver, meaning the guard from m_7203_
			// is up.
			if (victim.m_6117_() && victim.m_21211_().m_41720_() instanceof MagmaticCleaverItem) {
				ItemStack stack = victim.m_21211_();
				DamageSource source = event.getSource();

				// Hits with no source entity or no source position cannot be judged for direction,
				// so they pass through unblocked.
				if (source.m_7639_() == null) return;

				Vec3 sourcePos = source.m_7270_();
				if (sourcePos == null) return;

				Vec3 look = victim.m_20154_();
				Vec3 toAttacker = sourcePos.m_82546_(victim.m_20182_()).m_82541_();
				// Only the horizontal x and z terms are summed. A result of zero or more means the
				// hit comes from no further than sideways, so exactly side-on hits still count as
				// frontal.
				double dot = look.f_82479_ * toAttacker.f_82479_ + look.f_82481_ * toAttacker.f_82481_;

				// Only hits from the front can be blocked
				if (dot >= 0.0) {

					float rawDamage = event.getAmount();
					float realDamage = rawDamage;

					// Estimate the damage after armor, protection enchantments and resistance
					if (!source.m_269533_(DamageTypeTags.f_268490_)) {
						// The armor step is skipped for sources tagged DamageTypeTags.f_268490_,
						// while the protection and resistance steps below always run.
						realDamage = CombatRules.m_19272_(rawDamage, victim.m_21230_(), (float) victim.m_21133_(Attributes.f_22285_));
					}

					int protection = EnchantmentHelper.m_44856_(victim.m_6168_(), source);
					if (protection > 0) {
						realDamage = CombatRules.m_19269_(realDamage, protection);
					}

					if (victim.m_21023_(MobEffects.f_19606_)) {
						int resistanceLevel = victim.m_21124_(MobEffects.f_19606_).m_19564_() + 1;
						// Each resistance level removes 20 percent. For example, level 2 turns 10
						// damage into 10 - 10 × 0.4 = 6, and the Math.max keeps high levels from
						// going below zero.
						realDamage = Math.max(0.0F, realDamage - (realDamage * (resistanceLevel * 0.2F)));
					}

					Level level = victim.m_9236_();
					// The guard holds only against damage up to a quarter of max health. With 20
					// max health the limit is 5, so 5 is absorbed and 5.1 breaks the guard.
					float maxAbsorptionLimit = victim.m_21233_() * 0.25f;

					if (realDamage <= maxAbsorptionLimit) {
						event.setCanceled(true);

						if (!level.m_5776_()) {
							level.m_5594_(null, victim.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle:embereffiggyshield")), SoundSource.PLAYERS, 1.0F, 1.0F);
						}

						if (level instanceof ServerLevel serverLevel) {
							serverLevel.m_8767_((SimpleParticleType) EmberAndIcicleModParticleTypes.BLOCK_EFFIGY_PARTICLE.get(), victim.m_20185_(), victim.m_20186_() + 1.2, victim.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
						}

						int charges = stack.m_41784_().m_128451_("ChargeStacks");
						// Charges are capped at 10: 9 becomes 10, and 10 stays 10.
						if (charges < 10) stack.m_41784_().m_128405_("ChargeStacks", charges + 1);
					} else {
						// Guard broken: drop the block, put the item on cooldown and reset charges
						if (stack.m_41720_() instanceof MagmaticCleaverItem cleaver) cleaver.animationprocedure = "empty";
						victim.m_5810_();

						// Only players get the 100-tick item cooldown; other entities just lose
						// the guard and their charges.
						if (victim instanceof Player player) player.m_36335_().m_41524_(stack.m_41720_(), 100);
						stack.m_41784_().m_128405_("ChargeStacks", 0);
					}
				}
			}
		}
	}
}
