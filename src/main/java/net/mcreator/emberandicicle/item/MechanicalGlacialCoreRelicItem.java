/*
 * Gives a Curios-worn relic an emergency reaction to damage. The Forge hurt event checks whether
 * the victim wears this item. If the hit would leave them at or below 40% of max health and the
 * per-stack cooldown has passed, it cuts the damage, removes Cryo, records the time and fires a
 * pulse. The stack's LastCryoPulseTime tag is the only state: the event writes it and the next hit
 * reads it back. The pulse plays a sound, scatters particles in a dome and damages, pushes and
 * chills living entities within four blocks.
 */
package net.mcreator.emberandicicle.item;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Registered on the Forge bus, so the static onEntityHurt handler runs for every hurt event, not
 * only for wearers; the curio lookup does the filtering.
 */
@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MechanicalGlacialCoreRelicItem extends Item implements ICurioItem {

    public MechanicalGlacialCoreRelicItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    /**
     * The abilities block is chosen each time the tooltip is built by m_96637_(); otherwise a
     * single hint line follows the flavour text and blank line.
     */
    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        list.add(Component.m_237113_("§b§oA pulsating mechanical core that still hums with freezing energy."));
        list.add(Component.m_237119_());
        if (Screen.m_96637_()) {
            list.add(Component.m_237113_("§3§lPassive: Emergency Cryo-Protocol"));
            list.add(Component.m_237113_("§7Triggers when taking damage drops you below 40% Max HP."));
            list.add(Component.m_237113_("§7Reduces that hit's damage by 25% and cleanses Cryo."));
            list.add(Component.m_237119_());
            list.add(Component.m_237113_("§b§lActive: Cryogenic Pulse"));
            list.add(Component.m_237113_("§7Unleashes a 4-block wave that deals 5 Cryo damage,"));
            list.add(Component.m_237113_("§7knocks enemies back, and applies Cryo for 8s. §8[40s CD]"));
        } else {
            list.add(Component.m_237113_("§8[§7Press §fCTRL §7for abilities§8]"));
        }
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        Level level = victim.m_9236_();

        // Returning here when m_5776_() is true is what makes the later cast of level to
        // ServerLevel valid for the pulse call.
        if (level.m_5776_()) return;

        // result.getRight() is the matching worn stack, so the cooldown timestamp is kept on the
        // stack the entity wears rather than on the entity.
        CuriosApi.getCuriosHelper().findEquippedCurio(stack -> stack.m_41720_() instanceof MechanicalGlacialCoreRelicItem, victim).ifPresent(result -> {
            float originalDamage = event.getAmount();
            // Example: max health 20 gives a threshold of 8; at 12 health a 5-damage hit projects
            // 7, which triggers, and the hit becomes 3.75.
            float projectedHealth = victim.m_21223_() - originalDamage;
            float healthThreshold = victim.m_21233_() * 0.4f;

            // Trigger if the hit would bring us to or below 40% max health
            if (projectedHealth <= healthThreshold) {
                ItemStack curioStack = result.getRight();

                long currentTime = level.m_46467_();
                long lastUsedTime = curioStack.m_41784_().m_128454_("LastCryoPulseTime");
                long cooldownTicks = 800;

                // 800 ticks is 40 seconds at the usual 20 ticks per second, matching the tooltip;
                // the subtraction compares elapsed game time, so the stored value must come from
                // the same m_46467_() clock.
                if (currentTime - lastUsedTime >= cooldownTicks) {
                    // Apply 25% Damage Reduction
                    event.setAmount(originalDamage * 0.75f);

                    // Cleanse Cryo Effect
                    if (victim.m_21023_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get())) {
                        victim.m_21195_(EmberAndIcicleModMobEffects.CRYO_EFFECT.get());
                    }

                    curioStack.m_41784_().m_128356_("LastCryoPulseTime", currentTime);

                    if (victim instanceof Player player) {
                        // Only players get the m_41524_ call, which mirrors the same 800 ticks on
                        // the item; other wearers rely on the stored tag alone.
                        player.m_36335_().m_41524_(curioStack.m_41720_(), (int) cooldownTicks);
                    }

                    triggerCryogenicPulse(victim, (ServerLevel) level);
                }
            }
        });
    }

    /**
     * Works in three steps (sound, particles, then damage), and one radius serves both the visuals
     * and the hit test.
     */
    private static void triggerCryogenicPulse(LivingEntity centerEntity, ServerLevel level) {
        // If the sound is not registered it is skipped and the rest of the pulse still runs.
        SoundEvent pulseSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "mechanicalglaciarcore"));
        if (pulseSound != null) {
            level.m_5594_(null, centerEntity.m_20183_(), pulseSound, SoundSource.PLAYERS, 1.0f, 1.0f);
        }

        double radius = 4.0;
        int particleCount = 150;
        for (int i = 0; i < particleCount; i++) {
            // theta spans the full circle, while phi = acos(u) makes cos(phi) uniform on [0,1], so
            // y is never negative and points fill the upper half of the ball; cbrt on the radius
            // spreads them evenly by volume instead of bunching at the centre.
            double theta = 2 * Math.PI * Math.random();
            double phi = Math.acos(Math.random());
            double r = radius * Math.cbrt(Math.random());
            double x = r * Math.sin(phi) * Math.cos(theta);
            double y = r * Math.cos(phi);
            double z = r * Math.sin(phi) * Math.sin(theta);

            // Each sample spawns three particle types at the same point, raised 0.5 above the
            // entity's position, for 450 particles per pulse.
            level.m_8767_(ParticleTypes.f_175821_,
                    centerEntity.m_20185_() + x, centerEntity.m_20186_() + y + 0.5, centerEntity.m_20189_() + z, 1, 0, 0, 0, 0.02);
            level.m_8767_(EmberAndIcicleModParticleTypes.CRYO_PARTICLE.get(),
                    centerEntity.m_20185_() + x, centerEntity.m_20186_() + y + 0.5, centerEntity.m_20189_() + z, 1, 0, 0, 0, 0.05);
            level.m_8767_(EmberAndIcicleModParticleTypes.STEAM_PARTICLE.get(),
                    centerEntity.m_20185_() + x, centerEntity.m_20186_() + y + 0.5, centerEntity.m_20189_() + z, 1, 0, 0, 0, 0.02);
        }

        // The box grows the entity's bounds by the radius on every side, so it is only a coarse
        // filter; the distance check in the loop trims its corners.
        AABB effectArea = centerEntity.m_20191_().m_82400_(radius);
        // The wearer is excluded, and only entities passing m_6084_() are gathered.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, effectArea, entity -> entity != centerEntity && entity.m_6084_());

        // The damage type is looked up by key from the level's registries on each pulse and
        // credited to the wearer as the source entity.
        ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ember_and_icicle", "cryo_damage"));
        DamageSource customCryoDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey), centerEntity);

        for (LivingEntity target : targets) {
            if (target.m_20270_(centerEntity) <= radius) {
                double dx = target.m_20185_() - centerEntity.m_20185_();
                double dz = target.m_20189_() - centerEntity.m_20189_();

                // The offset from wearer to target is negated before being passed with strength
                // 1.5.
                target.m_147240_(1.5, -dx, -dz);
                target.m_6469_(customCryoDamage, 5.0f);
                // 160 ticks is the 8 seconds named in the tooltip, at amplifier 0.
                target.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 160, 0, false, true));
            }
        }
    }
}
