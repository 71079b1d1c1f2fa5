/*
 * A NETHERITE-tier sword with a GeckoLib model whose abilities run on four integer counters kept
 * in the stack's tag: BreakerCharges, ChargeTimer, AbilityCooldown and DrainCooldown. m_7579_ may
 * add a charge on each hit and restart ChargeTimer, while m_6883_ counts every timer down where
 * m_5776_() is false and wipes the charges when ChargeTimer runs out. m_7203_ either runs a drain
 * when m_6144_() is true, stripping CRYO_EFFECT from up to five nearby entities in exchange for a
 * scaled f_19617_ effect, or, at six charges with no cooldown, starts a held use whose release in
 * m_5551_ fires a frontal cleave that deals cryo_damage and applies CRYO_EFFECT. The
 * animationprocedure field links that release to the GeckoLib controllers, and the nested
 * IceBreakerEvents class turns charges into attack speed and kills into cooldown reduction.
 */
package net.mcreator.emberandicicle.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.mcreator.emberandicicle.EmberAndIcicleMod;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.item.renderer.CryosIceBreakerItemRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implementing GeoItem lets GeckoLib animate the model through the two controllers registered
 * below and the cache this item hands back.
 */
public class CryosIceBreakerItem extends SwordItem implements GeoItem {
    /**
     * Created once per item instance, and GeckoLib reads it back through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Name of the one-shot animation procedurePredicate should play, with "empty" meaning none; it
     * lives on the item object rather than on a stack, so every stack of this item shares it,
     * m_5551_ sets it to "release" and procedurePredicate sets it back to "empty" once the
     * animation stops.
     */
    public String animationprocedure = "empty";
    /**
     * A fixed UUID gives the reach modifier the same identity on every call to m_7167_.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("6a350849-0d32-4752-9b2f-7634f18f8184");

    public CryosIceBreakerItem() {
        // The damage and speed passed here are 0 and 0f because the mainhand numbers come from the
        // m_7167_ override instead.
        super(Tiers.NETHERITE, 0, 0f, new Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Always false, so the tag counters changing on every m_6883_ call don't replay the
        // re-equip animation.
        return false;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // The renderer is created once, when this extension object is built, and the same instance
        // is returned on every getCustomRenderer call.
        consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new CryosIceBreakerItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    /**
     * Loops "idle" only while no procedure animation is requested, and otherwise stops so
     * procedureController can play alone.
     */
    private <T extends GeoAnimatable> PlayState idlePredicate(AnimationState<T> event) {
        if (animationprocedure.equals("empty")) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    /**
     * Last value of animationprocedure seen by procedurePredicate, used to spot a newly requested
     * animation.
     */
    String prevAnim = "empty";
    private <T extends GeoAnimatable> PlayState procedurePredicate(AnimationState<T> event) {
        // Plays when a request is pending and the controller has stopped, or when the requested
        // name differs from the last one seen; a change from "empty" to "release" passes the
        // second test even while the controller is still running.
        if ((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) || (!this.animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
            // A new name forces a reset so the animation starts from its first frame instead of
            // carrying on from the old one.
            if (!animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            // Once the one-shot play has finished, the request is cleared to "empty", so the next
            // call takes the STOP branch and idleController takes over again.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (animationprocedure.equals("empty")) {
            prevAnim = "empty";
            return PlayState.STOP;
        }
        // Recorded after every non-STOP pass, so the reset above fires only on the first call for
        // a new name.
        prevAnim = animationprocedure;
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition of 0 and split the work by whether animationprocedure
        // is "empty".
        data.add(new AnimationController<>(this, "procedureController", 0, this::procedurePredicate));
        data.add(new AnimationController<>(this, "idleController", 0, this::idlePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        super.m_6883_(stack, level, entity, slot, isSelected);
        // Counters change only where level.m_5776_() is false and only for a living holder, so the
        // values set elsewhere (600, 300, 40, 10) count calls of this method on that side.
        if (!level.m_5776_() && entity instanceof LivingEntity living) {
            CompoundTag tag = stack.m_41784_();
            int cooldown = tag.m_128451_("AbilityCooldown");
            // Each cooldown drops by one per call and stops at 0, never going below it.
            if (cooldown > 0) tag.m_128405_("AbilityCooldown", cooldown - 1);
            int drainCd = tag.m_128451_("DrainCooldown");
            if (drainCd > 0) tag.m_128405_("DrainCooldown", drainCd - 1);

            // Charges decay as a group: while any are held, ChargeTimer counts down, and once it
            // reads 0 every charge is cleared at once; m_7579_ resets it to 600 with each new
            // charge, so 600 calls without a new charge wipe them all.
            int charges = tag.m_128451_("BreakerCharges");
            if (charges > 0) {
                int timer = tag.m_128451_("ChargeTimer");
                if (timer > 0) tag.m_128405_("ChargeTimer", timer - 1);
                else tag.m_128405_("BreakerCharges", 0);

                // The orbit shows only at the full count of 6, only while the stack is selected
                // and only on even m_46467_() values.
                if (charges == 6 && isSelected && level.m_46467_() % 2 == 0) {
                    // This cast sits under the !level.m_5776_() guard above, which every use of
                    // ServerLevel in this class relies on.
                    ServerLevel sl = (ServerLevel) level;
                    // The remainder mod 40 over 40 gives a fraction of a full turn, so the pair
                    // goes round once every 40 values of m_46467_; for example 10 gives an angle
                    // of π/2 and offsets of 0 and 1.2.
                    double angle = ((level.m_46467_() % 40) / 40.0) * Math.PI * 2;
                    double radius = 1.2;
                    double offsetX = Math.cos(angle) * radius;
                    double offsetZ = Math.sin(angle) * radius;
                    sl.m_8767_(ParticleTypes.f_175821_, living.m_20185_() + offsetX, living.m_20186_() + 1.0, living.m_20189_() + offsetZ, 1, 0.0, 0.0, 0.0, 0.0);
                    // The second particle sits at the opposite point of the 1.2 circle and 0.5
                    // lower.
                    sl.m_8767_(EmberAndIcicleModParticleTypes.CRYO_PARTICLE.get(), living.m_20185_() - offsetX, living.m_20186_() + 0.5, living.m_20189_() - offsetZ, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Vec3 lookVec = attacker.m_20154_();
        // Only the f_82479_ and f_82481_ parts of the attacker's look vector are used, scaled by
        // 0.8, with a fixed 0.1 as the middle argument.
        target.m_5997_(lookVec.f_82479_ * 0.8, 0.1, lookVec.f_82481_ * 0.8);
        CompoundTag tag = stack.m_41784_();
        int charges = tag.m_128451_("BreakerCharges");
        // A charge is added only when the random value from m_217043_().m_188501_() is at most 0.5
        // and fewer than 6 are held, so the count never goes past 6.
        if (charges < 6 && attacker.m_217043_().m_188501_() <= 0.5f) {
            tag.m_128405_("BreakerCharges", charges + 1);
            // Each new charge restarts the 600-count decay timer that covers every charge on the
            // stack.
            tag.m_128405_("ChargeTimer", 600);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag tag = stack.m_41784_();

        // When m_6144_() is true the press goes to the drain and can never start the held use
        // below, even with 6 charges.
        if (player.m_6144_()) {
            // The drain is tried only once DrainCooldown has counted down to 0; otherwise the
            // press ends in m_19098_.
            if (tag.m_128451_("DrainCooldown") == 0) {
                AABB searchBox = player.m_20191_().m_82400_(8.0);
                // Candidates are living entities other than the player, with m_6084_() true and
                // carrying CRYO_EFFECT, found in the player's box after m_82400_(8.0).
                List<LivingEntity> targets = level.m_6443_(LivingEntity.class, searchBox, e -> e != player && e.m_6084_() && e.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get()));
                // drained stays 0 where level.m_5776_() is true because the loop runs only on the
                // other side, so the success return below happens only where the drain really ran.
                int drained = 0;
                if (!level.m_5776_()) {
                    ServerLevel sl = (ServerLevel) level;
                    for (LivingEntity target : targets) {
                        // At most 5 targets are drained per press, taken in list order, and the
                        // rest keep their CRYO_EFFECT.
                        if (drained >= 5) break;
                        target.m_21195_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
                        drained++;
                        // The trail runs from the middle height of the target to the middle height
                        // of the player with one particle every 0.5; a distance of 3.2 gives
                        // points at 0, 0.5 and so on up to 3.0, seven particles in all.
                        Vec3 start = target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0f, 0.0);
                        Vec3 end = player.m_20182_().m_82520_(0.0, player.m_20206_() / 2.0f, 0.0);
                        Vec3 dir = end.m_82546_(start);
                        double dist = dir.m_82553_();
                        dir = dir.m_82541_();
                        for (double i = 0; i <= dist; i += 0.5) {
                            Vec3 p = start.m_82549_(dir.m_82490_(i));
                            sl.m_8767_(EmberAndIcicleModParticleTypes.CRYO_ENERGY_PARTICLE.get(), p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                        }
                    }
                    if (drained > 0) {
                        // One level per drained target: the amplifier is drained - 1, so one
                        // target gives 0 and five give 4, for 200 ticks (10 seconds).
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, drained - 1, false, true, true));
                        // 36 steps of π/18 cover a full circle, one particle every 10 degrees at
                        // radius 3.5 and 0.2 above the player's position.
                        for (int i = 0; i < 36; i++) {
                            double angle = i * (Math.PI / 18);
                            double x = Math.cos(angle) * 3.5;
                            double z = Math.sin(angle) * 3.5;
                            sl.m_8767_(EmberAndIcicleModParticleTypes.CRYO_PARTICLE.get(), player.m_20185_() + x, player.m_20186_() + 0.2, player.m_20189_() + z, 1, 0.0, 0.0, 0.0, 0.020);
                        }
                        sl.m_5594_(null, player.m_20183_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0f, 1.5f);
                        // A drain that hit something locks the ability for 40 counts, and an empty
                        // sweep still sets 10, so repeated presses with no target also have to
                        // wait.
                        tag.m_128405_("DrainCooldown", 40);
                    } else tag.m_128405_("DrainCooldown", 10);
                }
                // Only a drain that hit something swings the arm and returns m_19090_; an empty
                // one falls through to m_19098_ with its cooldown already set.
                if (drained > 0) {
                    player.m_21011_(hand, true);
                    return InteractionResultHolder.m_19090_(stack);
                }
            }
            return InteractionResultHolder.m_19098_(stack);
        }

        // m_6672_ is reached only here, and m_5551_ checks the same two conditions again, because
        // they can change while the item is held; m_6883_ keeps counting ChargeTimer down and can
        // clear the charges in the meantime.
        if (tag.m_128451_("BreakerCharges") == 6 && tag.m_128451_("AbilityCooldown") == 0) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
    /**
     * m_5551_ ignores timeLeft, so how long the button is held doesn't change the result; only the
     * charge and cooldown state at release matters.
     */
    @Override public int m_8105_(ItemStack stack) { return 7200; }
    @Override
    public void m_5929_(Level level, LivingEntity living, ItemStack stack, int count) {
        // MobEffects.f_19597_ is reapplied at amplifier 4 for only 2 ticks on each call with every
        // flag false, so it lasts only as long as these calls keep coming, and m_5551_ removes it
        // on release.
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 4, false, false, false));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        CompoundTag tag = stack.m_41784_();
        // The effect is removed first, whether or not the ultimate fires.
        entity.m_21195_(MobEffects.f_19597_);
        if (tag.m_128451_("BreakerCharges") == 6 && tag.m_128451_("AbilityCooldown") == 0) {
            // Set outside the side check, so the shared animation request is raised on both sides.
            this.animationprocedure = "release";
            tag.m_128405_("BreakerCharges", 0);
            // Spends all 6 charges and sets 300 on AbilityCooldown; since each qualifying kill
            // takes off 100, three kills right after release bring it to 0.
            tag.m_128405_("AbilityCooldown", 300);

            if (entity instanceof Player player && !level.m_5776_()) {
                ServerLevel sl = (ServerLevel) level;
                Vec3 look = player.m_20154_();
                // The origin sits 0.8 of m_20192_() above the player's position.
                Vec3 pos = player.m_20182_().m_82520_(0, player.m_20192_() * 0.8, 0);

                sl.m_8767_(EmberAndIcicleModParticleTypes.ICEEXPLOMPARTICLEBIG.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 15, 0.5, 0.5, 0.5, 0.1);

                SoundEvent customSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "cryoicebreakerrelease"));

                // If the registry lookup above returns null, the release goes on without the
                // sound.
                if (customSound != null) {
                    sl.m_5594_(null, player.m_20183_(), customSound, SoundSource.PLAYERS, 1f, 1f);
                }

                // Eleven bursts, at 1.0, 1.5 and on up to 6.0 along the look vector, mark the path
                // of the shockwave.
                for (double d = 1.0; d <= 6.0; d += 0.5) {
                    Vec3 center = pos.m_82549_(look.m_82490_(d));
                    sl.m_8767_(ParticleTypes.f_175821_, center.f_82479_, center.f_82480_, center.f_82481_, 20, 1.0, 1.0, 1.0, 0.1);
                    sl.m_8767_(EmberAndIcicleModParticleTypes.CRYO_PARTICLE.get(), center.f_82479_, center.f_82480_, center.f_82481_, 15, 1.0, 1.0, 1.0, 0.1);
                }

                AABB searchBox = player.m_20191_().m_82400_(7.0);
                // Living entities other than the player with m_6084_() true, inside the player's
                // box after m_82400_(7.0); the band test below narrows them down.
                List<LivingEntity> targets = level.m_6443_(LivingEntity.class, searchBox, e -> e != player && e.m_6084_());

                ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_,
                        new ResourceLocation("ember_and_icicle", "cryo_damage"));

                // Damage source for the cryo_damage type, fetched from the level's damage-type
                // registry and credited to the player.
                DamageSource cryoSource = new DamageSource(level.m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(damageTypeKey), player);

                // Hit targets inside a narrow band in front of the player
                for (LivingEntity target : targets) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_());
                    double forwardDistance = toTarget.m_82526_(look);
                    // A target counts only if forwardDistance lies in (0, 6.5] and lateralDistance
                    // is at most 1.5, both measured from foot positions, so anything behind the
                    // player or off to the side by more than 1.5 is skipped.
                    if (forwardDistance > 0 && forwardDistance <= 6.5) {
                        double lateralDistance = toTarget.m_82546_(look.m_82490_(forwardDistance)).m_82553_();
                        if (lateralDistance <= 1.5) {
                            // The queued work checks m_6084_() again because the target may have
                            // died or gone away before it runs.
                            EmberAndIcicleMod.queueServerWork(2, () -> {
                                if (target != null && target.m_6084_()) {
                                    target.f_19802_ = 0;
                                    target.m_6469_(cryoSource, 10.0f);
                                    // CRYO_EFFECT lasts 140 ticks (7 seconds) at amplifier 1, and
                                    // it is the effect the drain later looks for and removes.
                                    target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 140, 1));
                                    // The push is 1.8 times the look vector's f_82479_ and
                                    // f_82481_ parts, with 0.25 as the middle argument.
                                    target.m_5997_(look.f_82479_ * 1.8, 0.25, look.f_82481_ * 1.8);
                                }
                            });
                        }
                    }
                }
            }
        }
        // super runs last, whether or not the ultimate fired.
        super.m_5551_(stack, level, entity, timeLeft);
    }

    @Override public int m_6473_() { return 30; }
    @Override public float m_8102_(ItemStack stack, BlockState state) { return 1.5F; }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only MAINHAND gets this custom set, which takes the place of super's; the inherited
        // f_41374_ and f_41375_ UUIDs key the first two modifiers, and every other slot goes to
        // super.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 13, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.2, AttributeModifier.Operation.ADDITION));
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_MODIFIER_UUID, "Weapon Reach", 1.0, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The § codes set the colour and style of each tooltip line.
        list.add(Component.m_237113_("§9§oA colossal relic forged in the shadow of the War of Momoire..."));
        list.add(Component.m_237119_());
        // Screen.m_96637_() decides between the full ability text and a one-line hint.
        if (Screen.m_96637_()) {
            list.add(Component.m_237113_("§b§lPassive: Momentum & Frost Charges"));
            list.add(Component.m_237113_("§7Attacks knock back & can generate charges (Max 6)."));
            list.add(Component.m_237113_("§7Each charge grants +5% Attack Speed. Kills reduce Ult CD."));
            list.add(Component.m_237119_());
            list.add(Component.m_237113_("§3§lActive: Cryos Siphon §8(Shift + Right-Click)"));
            list.add(Component.m_237113_("§7Drains Cryo debuff from nearby foes for an Absorption shield."));
            list.add(Component.m_237119_());
            list.add(Component.m_237113_("§1§lUltimate: Avalanche Cleave §8(Hold Right-Click)"));
            list.add(Component.m_237113_("§7Requires 6 Charges. Fires a heavy frost shockwave that"));
            list.add(Component.m_237113_("§7applies Cryo debuff to targets. §8[15s CD]"));
        } else {
            list.add(Component.m_237113_("§8[§7Press §fCTRL §7for abilities§8]"));
        }
    }

    /**
     * Static handlers on the Forge event bus for this mod id; they read and write the same tag
     * keys as the item.
     */
    @Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class IceBreakerEvents {
        /**
         * A fixed UUID gives the charge speed modifier one identity each time the event fires.
         */
        private static final UUID CHARGE_SPEED_UUID = UUID.fromString("93817492-3841-4192-8341-291834019283");

        @SubscribeEvent
        public static void onAttribute(ItemAttributeModifierEvent event) {
            ItemStack stack = event.getItemStack();
            if (stack.m_41720_() instanceof CryosIceBreakerItem && event.getSlotType() == EquipmentSlot.MAINHAND) {
                int charges = stack.m_41784_().m_128451_("BreakerCharges");
                // With zero charges nothing is added; otherwise charges × 0.05 goes in as
                // MULTIPLY_BASE on f_22283_, on top of the -3.2 from m_7167_, so six charges give
                // about 0.3.
                if (charges > 0) {
                    // Speed bonus
                    event.addModifier(Attributes.f_22283_, new AttributeModifier(CHARGE_SPEED_UUID, "Breaker Charge Speed", charges * 0.05, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            }
        }

        @SubscribeEvent
        public static void onEntityKill(LivingDeathEvent event) {
            // Any death whose m_7639_() is a Player counts while that player has this item in the
            // main hand, whatever dealt the blow.
            if (event.getSource().m_7639_() instanceof Player player) {
                ItemStack mainHand = player.m_21205_();
                if (mainHand.m_41720_() instanceof CryosIceBreakerItem) {
                    // Kills reduce the ultimate cooldown
                    int cd = mainHand.m_41784_().m_128451_("AbilityCooldown");
                    // Each kill takes 100 off AbilityCooldown, floored at 0, so 250 becomes 150,
                    // then 50, then 0.
                    if (cd > 0) mainHand.m_41784_().m_128405_("AbilityCooldown", Math.max(0, cd - 100));

                    // Kills extend an active absorption shield
                    if (player.m_21023_(MobEffects.f_19617_)) {
                        // The m_19571_, m_19572_ and m_19575_ flags are copied from the current
                        // instance, so the re-add below changes only the duration.
                        MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19617_);
                        if (currentEffect != null) {
                            // Add 20 ticks (1 second) to the existing duration
                            int newDuration = currentEffect.m_19557_() + 20;
                            // Get the existing amplifier (strength)
                            int amp = currentEffect.m_19564_();

                            // Re-apply the effect with the extended duration
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, newDuration, amp, currentEffect.m_19571_(), currentEffect.m_19572_(), currentEffect.m_19575_()));
                        }
                    }
                }
            }
        }
    }
}
