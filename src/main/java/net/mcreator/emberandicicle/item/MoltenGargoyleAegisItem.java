/*
 * Implements a shield whose gameplay state lives in its stack tag and whose look is driven by
 * GeckoLib. A Forge attack event adds a charge, up to 10, for each hit from a source entity in
 * front of a blocking holder, and arms a 200-tick timer. The per-tick inventory method counts that
 * timer and the pulse, rescue and repair timers down on the server, clearing charges when the
 * charge timer runs out. Releasing the block with 10 charges and no pulse cooldown fires a
 * damaging knockback shockwave and resets the charges. The animationprocedure field carries
 * animation requests: the release and tick methods set a name, and the two controllers read it.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.emberandicicle.init.EmberAndIcicleModAttributes;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.mcreator.emberandicicle.item.renderer.MoltenGargoyleAegisItemRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MoltenGargoyleAegisItem extends ShieldItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Name of the one-shot animation to play, or "empty" for idle; it is a field of the item
     * object, so every stack of this item reads and writes the same value.
     */
    public String animationprocedure = "empty";

    public MoltenGargoyleAegisItem() {
        super(new Item.Properties().m_41503_(4000).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returning false stops the constant tag writes from the tick method from replaying the
        // equip animation each tick.
        return false;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // One renderer is created per extension object and returned on every call.
            private final BlockEntityWithoutLevelRenderer renderer = new MoltenGargoyleAegisItemRenderer();
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    /**
     * The idle loop plays only while no procedure animation is set, and stops otherwise so it does
     * not compete with the procedure controller.
     */
    private software.bernie.geckolib.core.object.PlayState idlePredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("normalidle"));
            return software.bernie.geckolib.core.object.PlayState.CONTINUE;
        }
        return software.bernie.geckolib.core.object.PlayState.STOP;
    }

    /**
     * Last name seen by procedurePredicate, used to tell a newly requested animation from one
     * already running.
     */
    String prevAnim = "empty";

    private software.bernie.geckolib.core.object.PlayState procedurePredicate(AnimationState event) {
        // Plays when a name is pending and the controller has stopped, or when the name differs
        // from prevAnim; for example, switching from "blockingshield" to "impact" takes the second
        // branch and resets, so "impact" starts from its beginning.
        if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
            if (!this.animationprocedure.equals(prevAnim)) {
                event.getController().forceAnimationReset();
            }
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            // Once the one-shot animation finishes, the name returns to "empty" so the idle
            // controller picks up on its next check.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (this.animationprocedure.equals("empty")) {
            prevAnim = "empty";
            return software.bernie.geckolib.core.object.PlayState.STOP;
        }
        prevAnim = this.animationprocedure;
        return software.bernie.geckolib.core.object.PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use zero transition ticks, so switches between idle and procedure
        // animations are immediate.
        data.add(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
        data.add(new AnimationController(this, "idleController", 0, this::idlePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        list.add(Component.m_237113_("§c§oForged from the molten remains of a fallen guardian."));
        list.add(Component.m_237119_());

        if (Screen.m_96637_()) {
            list.add(Component.m_237113_("§e§lPassive: Directional Guard"));
            list.add(Component.m_237113_("§7Blocking frontal attacks generates kinetic charges."));
            list.add(Component.m_237119_());

            list.add(Component.m_237113_("§6§lActive: Magmatic Pulse"));
            list.add(Component.m_237113_("§7Release block at 10 charges to unleash a fiery shockwave."));
            list.add(Component.m_237113_("§7Knocks enemies back and applies"));
            list.add(Component.m_237113_("§7Eternal Flame for 8s. §8[8s CD]"));
            list.add(Component.m_237119_());

            list.add(Component.m_237113_("§c§lPassive: Guardian's Embrace"));
            list.add(Component.m_237113_("§7Grants Fire Resistance & Absorption if burning. §8[35s CD]"));
            list.add(Component.m_237119_());

            list.add(Component.m_237113_("§c§lPassive: Thermal Restoration"));
            list.add(Component.m_237113_("§7Slowly restores durability while near lava."));
        } else {
            list.add(Component.m_237113_("§8[§7Press §fCTRL §7for abilities§8]"));
        }
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Only the default shield actions are accepted, so the item blocks but performs no other
        // tool action.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        return 72000;
    }

    /**
     * Starts using the hand at once; releasing that use through m_5551_ is what can fire the
     * pulse.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * The pulse needs charges of at least 10, pulse_cooldown of at most 0 and m_5776_() false; in
     * every case the parent release logic still runs at the end.
     */
    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            CompoundTag nbt = itemstack.m_41784_();
            int charges = nbt.m_128451_("shield_charges");
            int cooldown = nbt.m_128451_("pulse_cooldown");

            if (charges >= 10 && cooldown <= 0 && !world.m_5776_()) {
                ServerLevel level = (ServerLevel) world;
                double range = 8.0;

                double baseAttack = player.m_21133_(Attributes.f_22281_);
                // Damage is twice the holder's attribute value: 0.2 per charge times the 10
                // required charges, so an attack value of 6 gives 12.
                float damage = (float) (baseAttack * 0.2 * 10.0);
                double baseKbMultiplier = 5.0;

                // 24 spokes every 15 degrees, each with 15 points from 1 to 8 blocks in half-block
                // steps; the second particle type appears only at radii 2, 4, 6 and 8, where r % 2
                // == 0 holds exactly for these doubles.
                for (int i = 0; i < 360; i += 15) {
                    double rad = Math.toRadians(i);
                    for (double r = 1; r <= range; r += 0.5) {
                        double px = player.m_20185_() + Math.cos(rad) * r;
                        double pz = player.m_20189_() + Math.sin(rad) * r;

                        level.m_8767_(ParticleTypes.f_123744_, px, player.m_20186_() + 0.5, pz, 1, 0, 0, 0, 0.02);
                        if (r % 2 == 0) {
                            level.m_8767_(ParticleTypes.f_123756_, px, player.m_20186_() + 0.5, pz, 1, 0, 0, 0, 0.02);
                        }
                    }
                }
                level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_11913_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 1.0f);

                // Records the game time of the pulse in the player's persistent data under
                // AegisShakeStart.
                player.getPersistentData().m_128356_("AegisShakeStart", level.m_46467_());

                AABB area = player.m_20191_().m_82400_(range);
                // The box is a coarse filter; the predicate keeps only targets within 8 blocks and
                // excludes the holder.
                List<LivingEntity> targets = level.m_6443_(LivingEntity.class, area, e -> e != player && e.m_20270_(player) <= range);

                for (LivingEntity target : targets) {
                    target.m_6469_(player.m_269291_().m_269075_(player), damage);
                    target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.ETERNAL_FLAME.get(), 160, 0));

                    // Targets without the CCRESISTANCE attribute count as having 0 resistance.
                    double ccResist = 0.0;
                    if (target.m_21204_().m_22171_(EmberAndIcicleModAttributes.CCRESISTANCE.get())) {
                        ccResist = target.m_21133_(EmberAndIcicleModAttributes.CCRESISTANCE.get());
                    }

                    // Resistance scales knockback down linearly and clamps at zero: 0.3 gives 5 ×
                    // 0.7 = 3.5, a push of 1.4 along the horizontal direction and 0.7 upward; 1.0
                    // or more gives no push.
                    double kbReduction = Math.max(0.0, 1.0 - ccResist);
                    double finalKbMultiplier = baseKbMultiplier * kbReduction;

                    double dx = target.m_20185_() - player.m_20185_();
                    double dz = target.m_20189_() - player.m_20189_();
                    double distance = Math.sqrt(dx * dx + dz * dz);

                    // A zero horizontal distance would divide by zero in the normalisation, so a
                    // target straight above or below is not pushed.
                    if (distance != 0 && finalKbMultiplier > 0) {
                        target.m_5997_((dx / distance) * 0.4 * finalKbMultiplier, 0.2 * finalKbMultiplier, (dz / distance) * 0.4 * finalKbMultiplier);
                    }
                }

                // Requests the one-shot animation and resets charges; the 160-tick pulse_cooldown
                // is the tooltip's 8 seconds and is separate from the 40-tick m_41524_ call on the
                // item.
                this.animationprocedure = "impact";
                nbt.m_128405_("shield_charges", 0);
                nbt.m_128405_("pulse_cooldown", 160);
                player.m_36335_().m_41524_(this, 40);
            }
        }
        super.m_5551_(itemstack, world, entityLiving, timeLeft);
    }

    /**
     * Runs for each stack on each tick; animation state is updated on both sides, but timers,
     * rescue and repair run only where m_5776_() is false.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        if (entity instanceof Player player) {
            CompoundTag nbt = itemstack.m_41784_();

            // This is a reference comparison, so only the exact stack in use counts as blocking;
            // "impact" is not overwritten, so the pulse animation can finish.
            if (player.m_21211_() == itemstack) {
                if (!this.animationprocedure.equals("impact")) this.animationprocedure = "blockingshield";
            } else if (this.animationprocedure.equals("blockingshield")) {
                this.animationprocedure = "empty";
            }

            if (!world.m_5776_()) {
                ServerLevel sl = (ServerLevel) world;
                // While fully charged, selected and actively blocking with this stack, a ring of
                // 24 ember particles at 3 blocks is drawn every 10 game ticks.
                if (nbt.m_128451_("shield_charges") >= 10) {
                    if (selected && player.m_21211_() == itemstack) {
                        if (world.m_46467_() % 10 == 0) {
                            for (int i = 0; i < 360; i += 15) {
                                double rad = Math.toRadians(i);
                                double cx = player.m_20185_() + Math.cos(rad) * 3.0;
                                double cz = player.m_20189_() + Math.sin(rad) * 3.0;
                                sl.m_8767_(EmberAndIcicleModParticleTypes.EMBERPARTICLE.get(), cx, player.m_20186_() + 0.1, cz, 1, 0, 0, 0, 0.01);
                            }
                        }
                    }
                }

                // Each blocked hit sets charge_timer to 200, so 200 ticks without a frontal block
                // drop all charges to 0 on the tick the timer reaches 0.
                if (nbt.m_128451_("charge_timer") > 0) {
                    nbt.m_128405_("charge_timer", nbt.m_128451_("charge_timer") - 1);
                    if (nbt.m_128451_("charge_timer") == 0) nbt.m_128405_("shield_charges", 0);
                }
                if (nbt.m_128451_("pulse_cooldown") > 0) nbt.m_128405_("pulse_cooldown", nbt.m_128451_("pulse_cooldown") - 1);
                if (nbt.m_128451_("rescue_cooldown") > 0) nbt.m_128405_("rescue_cooldown", nbt.m_128451_("rescue_cooldown") - 1);

                // Checked only for the stack in the hand that the break callback names, the off
                // hand, while m_6060_() or m_20077_() holds and the rescue cooldown is spent; it
                // costs 1 durability and rearms for 700 ticks (the tooltip's 35 seconds), and both
                // effects last 240 ticks.
                if (player.m_21206_() == itemstack && (player.m_6060_() || player.m_20077_()) && nbt.m_128451_("rescue_cooldown") <= 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 240, 0, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 240, 0, false, false));
                    itemstack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.OFF_HAND));
                    nbt.m_128405_("rescue_cooldown", 700);
                }

                // Repair is polled on a timer: a failed check waits 20 ticks, and a successful
                // 1-point repair waits 100, so a damaged shield near lava regains about one point
                // every 5 seconds.
                int repairTimer = nbt.m_128451_("repair_timer");
                if (repairTimer <= 0) {
                    boolean nearLava = false;
                    BlockPos pos = player.m_20183_();
                    // Scans the 5×5×5 cube around the holder's block position and stops at the
                    // first lava block found.
                    for (int x = -2; x <= 2 && !nearLava; x++) for (int y = -2; y <= 2 && !nearLava; y++) for (int z = -2; z <= 2 && !nearLava; z++) {
                        if (world.m_8055_(pos.m_7918_(x, y, z)).m_60734_() == Blocks.f_49991_) nearLava = true;
                    }
                    if (nearLava && itemstack.m_41773_() > 0) {
                        itemstack.m_41721_(itemstack.m_41773_() - 1);
                        nbt.m_128405_("repair_timer", 100);
                    } else {
                        nbt.m_128405_("repair_timer", 20);
                    }
                } else {
                    nbt.m_128405_("repair_timer", repairTimer - 1);
                }
            }
        }
    }

    /**
     * A static nested subscriber, so charge gain is handled for every attack event apart from any
     * item instance.
     */
    @Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class AegisBlockEvents {

        @SubscribeEvent
        public static void onLivingAttack(LivingAttackEvent event) {
            LivingEntity victim = event.getEntity();
            // The m_6117_() check together with the used-item check limits charging to a holder
            // actively using this shield.
            if (victim.m_6117_() && victim.m_21211_().m_41720_() instanceof MoltenGargoyleAegisItem) {
                ItemStack stack = victim.m_21211_();
                DamageSource source = event.getSource();
                // Damage with no source entity never adds charges or particles.
                if (source.m_7639_() == null) return;
                Vec3 sourcePos = source.m_7270_();
                if (sourcePos != null) {
                    Vec3 look = victim.m_20154_();
                    // Only the x and z parts of the look vector and the normalised attacker
                    // direction enter the dot, so height difference is ignored; facing along +x,
                    // any attacker in the half-plane ahead counts.
                    Vec3 toAttacker = sourcePos.m_82546_(victim.m_20182_()).m_82541_();

                    // Dot product check for frontal hit (dot > 0 means the attacker is in front of the victim)
                    double dot = look.f_82479_ * toAttacker.f_82479_ + look.f_82481_ * toAttacker.f_82481_;
                    if (dot > 0) {
                        CompoundTag nbt = stack.m_41784_();

                        int charges = nbt.m_128451_("shield_charges");
                        // Charges cap at 10, and at the cap a further block neither adds a charge
                        // nor refreshes charge_timer.
                        if (charges < 10) {
                            nbt.m_128405_("shield_charges", charges + 1);
                            nbt.m_128405_("charge_timer", 200);
                        }

                        if (victim.m_9236_() instanceof ServerLevel sl) {
                            // Each frontal hit, charged or not, shows 8 impact particles spread by
                            // 0.4 around chest height.
                            sl.m_8767_(EmberAndIcicleModParticleTypes.SHIELDIMPACT_FG.get(), victim.m_20185_(), victim.m_20186_() + 1.2, victim.m_20189_(), 8, 0.4, 0.4, 0.4, 0.05);
                        }
                    }
                }
            }
        }
    }
}
