/*
 * Handles main-hand interactions with living entities through two held items matched by registry
 * name: a "dissolution_scroll" strips the oath bonuses, and an "oath_slab" stores a one-item copy
 * of itself under the entity's "EquippedOathSlab" persistent tag and grants attribute bonuses for
 * each socketed gem. The slab's contents are read through its Forge item-handler capability,
 * tallied per gem kind and passed to applyModifiers, while removeModifiers undoes them through the
 * same five fixed UUIDs. Both paths play a registry sound and a particle burst and cancel the
 * event with a result, and the slab path also awards an advancement criterion. Other hands,
 * non-living targets and other items fall through untouched.
 */
package net.mcreator.emberandicicle;

import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "ember_and_icicle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OathSlabInteractHandler {

    /**
     * Fixed UUIDs let removeModifiers find exactly the modifiers applyModifiers added; changing
     * one leaves modifiers already on pets that removeModifiers can no longer find.
     */
    private static final UUID WRATH_UUID = UUID.fromString("11111111-2222-3333-4444-555555555551");
    private static final UUID BULWARK_UUID = UUID.fromString("11111111-2222-3333-4444-555555555552");
    private static final UUID VIGOR_UUID = UUID.fromString("11111111-2222-3333-4444-555555555553");
    private static final UUID ACCEL_UUID = UUID.fromString("11111111-2222-3333-4444-555555555554");
    private static final UUID LIGHTNESS_UUID = UUID.fromString("11111111-2222-3333-4444-555555555555");

    @SubscribeEvent
    public static void onPetInteract(PlayerInteractEvent.EntityInteract event) {
        // The event fires once per hand, so filtering to MAIN_HAND keeps one click from consuming
        // the item or applying bonuses twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Player player = event.getEntity();
        ItemStack handItem = event.getItemStack();

        // Only LivingEntity targets carry the attributes this handler changes.
        if (!(event.getTarget() instanceof LivingEntity targetPet)) return;

        CompoundTag petData = targetPet.getPersistentData();

        // The scroll branch needs m_6144_ on the player, a stack that is not m_41619_, and the
        // bare item name "dissolution_scroll"; the name is compared without a namespace.
        if (player.m_6144_() && !handItem.m_41619_() && ForgeRegistries.ITEMS.getKey(handItem.m_41720_()).m_135815_().equals("dissolution_scroll")) {
            // Without a stored slab the scroll does nothing here and falls through to the slab
            // check, which it fails, so the event continues normally.
            if (petData.m_128441_("EquippedOathSlab")) {
                // State changes run only when f_46443_ is false, while the m_46796_ call and the
                // cancellation after this block run either way.
                if (!player.m_9236_().f_46443_) {
                    // removeModifiers clears all five UUIDs whatever gems the slab held, so the
                    // stored slab never has to be read back.
                    removeModifiers(targetPet);
                    petData.m_128473_("EquippedOathSlab");
                    // One scroll is consumed unless m_7500_ holds for the player.
                    if (!player.m_7500_()) {
                        handItem.m_41774_(1);
                    }

                    SoundEvent spawnSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "spawnsfx"));
                    // An unregistered sound yields null and playback is skipped instead of
                    // failing.
                    if (spawnSound != null && targetPet.m_9236_() instanceof ServerLevel level) {
                        level.m_6263_(null, targetPet.m_20185_(), targetPet.m_20186_(), targetPet.m_20189_(), spawnSound, SoundSource.NEUTRAL, 1f, 1f);
                    }

                    if (targetPet.m_9236_() instanceof ServerLevel level) {
                        // The cast requires "downgradepart" to be registered as a
                        // SimpleParticleType; any other type throws ClassCastException.
                        SimpleParticleType downgradeParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(
                                new ResourceLocation("ember_and_icicle", "downgradepart")
                        );
                        if (downgradeParticle != null) {
                            // Eight sends of one particle each, every one with its own velocity
                            // from three draws on level.f_46441_ scaled by 0.5.
                            for (int i = 0; i < 8; i++) {
                                double xSpeed = level.f_46441_.m_188583_() * 0.5D;
                                double ySpeed = level.f_46441_.m_188583_() * 0.5D;
                                double zSpeed = level.f_46441_.m_188583_() * 0.5D;
                                level.m_8767_(
                                        downgradeParticle,
                                        targetPet.m_20208_(1.0D),
                                        targetPet.m_20187_(),
                                        targetPet.m_20262_(1.0D),
                                        1,
                                        xSpeed, ySpeed, zSpeed,
                                        0.05D
                                );
                            }
                        }
                    }
                }
                targetPet.m_9236_().m_46796_(2001, targetPet.m_20183_(),
                        Block.m_49956_(Blocks.f_50033_.m_49966_()));
                // Cancelling ends handling of this interaction, and the SUCCESS result is what the
                // interaction reports.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                return;
            }
        }

        // Unlike the scroll branch there is no m_6144_ requirement here.
        if (!handItem.m_41619_() && ForgeRegistries.ITEMS.getKey(handItem.m_41720_()).m_135815_().equals("oath_slab")) {
            // Each entity holds one slab: a second is refused with a message and a FAIL result,
            // and nothing is consumed.
            if (petData.m_128441_("EquippedOathSlab")) {
                if (!player.m_9236_().f_46443_) {
                    player.m_5661_(Component.m_237113_("§cThis entity is already linked to an Oath Slab."), true);
                }
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
                return;
            }

            if (!player.m_9236_().f_46443_) {
                CompoundTag slabNbt = new CompoundTag();
                // The copy is trimmed to count 1 before being written into slabNbt, so the stored
                // record is a single slab even when the held stack is larger.
                ItemStack slabToSave = handItem.m_41777_();
                slabToSave.m_41764_(1);
                slabToSave.m_41739_(slabNbt);
                petData.m_128365_("EquippedOathSlab", slabNbt);

                // Count the gems socketed in the slab and apply their bonuses to the pet
                handItem.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
                    // Each non-empty slot adds one to its gem kind regardless of stack size, and
                    // unmatched names are ignored; slots holding two "gemof_wrath" and one
                    // "gemof_vigor" give wrath 2 and vigor 1.
                    int wrath = 0, bulwark = 0, vigor = 0, accel = 0, lightness = 0;
                    for (int i = 0; i < itemHandler.getSlots(); i++) {
                        ItemStack slotItem = itemHandler.getStackInSlot(i);
                        if (!slotItem.m_41619_()) {
                            String gemId = ForgeRegistries.ITEMS.getKey(slotItem.m_41720_()).m_135815_();
                            switch (gemId) {
                                case "gemof_wrath" -> wrath++;
                                case "gemof_bulwar" -> bulwark++;
                                case "gemof_vigor" -> vigor++;
                                case "gemof_acceleration" -> accel++;
                                case "gemof_lightness" -> lightness++;
                            }
                        }
                    }
                    // If the slab lacks the capability, this lambda never runs and the slab is
                    // stored with no bonuses.
                    applyModifiers(targetPet, wrath, bulwark, vigor, accel, lightness);
                });

                // The capability was read from handItem above, before this decrement.
                if (!player.m_7500_()) {
                    handItem.m_41774_(1);
                }

                SoundEvent spawnSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "spawnsfx"));
                if (spawnSound != null && targetPet.m_9236_() instanceof ServerLevel level) {
                    level.m_6263_(null, targetPet.m_20185_(), targetPet.m_20186_(), targetPet.m_20189_(), spawnSound, SoundSource.NEUTRAL, 1f, 1f);
                }

                if (targetPet.m_9236_() instanceof ServerLevel level) {
                    SimpleParticleType upgradeParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(
                            new ResourceLocation("ember_and_icicle", "upgradepart")
                    );
                    if (upgradeParticle != null) {
                        for (int i = 0; i < 8; i++) {
                            // Same burst as the scroll path but with speeds scaled by 0.2 instead
                            // of 0.5.
                            double xSpeed = level.f_46441_.m_188583_() * 0.2D;
                            double ySpeed = level.f_46441_.m_188583_() * 0.2D;
                            double zSpeed = level.f_46441_.m_188583_() * 0.2D;
                            level.m_8767_(
                                    upgradeParticle,
                                    targetPet.m_20208_(1.0D),
                                    targetPet.m_20187_(),
                                    targetPet.m_20262_(1.0D),
                                    1,
                                    xSpeed, ySpeed, zSpeed,
                                    0.05D
                            );
                        }
                    }
                }

                // The advancement is looked up by id and only its criterion
                // "carvedin_stone_advancement_0" is awarded; a missing advancement is skipped.
                if (player instanceof ServerPlayer serverPlayer) {
                    ResourceLocation advId = new ResourceLocation("ember_and_icicle", "carvedin_stone_advancement");
                    Advancement adv = serverPlayer.f_8924_.m_129889_().m_136041_(advId);
                    if (adv != null) {
                        serverPlayer.m_8960_().m_135988_(adv, "carvedin_stone_advancement_0");
                    }
                }
            }

            // Like the 2001 call in the scroll path, this runs outside the f_46443_ guard.
            targetPet.m_9236_().m_46796_(2005, targetPet.m_20183_(), 0);
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /**
     * A zero count skips that attribute entirely; otherwise its UUID is cleared and one modifier
     * added, scaled by the count: wrath 3 gives 0.09 MULTIPLY_BASE (9 percent of base added),
     * bulwark 2 gives a flat 2.0, vigor 4 gives 0.20.
     */
    private static void applyModifiers(LivingEntity pet, int wrath, int bulwark, int vigor, int accel, int lightness) {
        if (wrath > 0) {
            var attr = pet.m_21051_(Attributes.f_22281_);
            if (attr != null) {
                attr.m_22120_(WRATH_UUID);
                attr.m_22125_(new AttributeModifier(WRATH_UUID, "Oath Wrath", 0.03 * wrath, AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
        if (bulwark > 0) {
            var attr = pet.m_21051_(Attributes.f_22284_);
            if (attr != null) {
                attr.m_22120_(BULWARK_UUID);
                attr.m_22125_(new AttributeModifier(BULWARK_UUID, "Oath Bulwark", 1.0 * bulwark, AttributeModifier.Operation.ADDITION));
            }
        }
        if (vigor > 0) {
            var attr = pet.m_21051_(Attributes.f_22276_);
            if (attr != null) {
                attr.m_22120_(VIGOR_UUID);
                attr.m_22125_(new AttributeModifier(VIGOR_UUID, "Oath Vigor", 0.05 * vigor, AttributeModifier.Operation.MULTIPLY_BASE));
                // m_5634_ is given m_21233_ read after the vigor modifier is in place.
                pet.m_5634_(pet.m_21233_());
            }
        }
        if (accel > 0) {
            var attr = pet.m_21051_(Attributes.f_22279_);
            if (attr != null) {
                attr.m_22120_(ACCEL_UUID);
                attr.m_22125_(new AttributeModifier(ACCEL_UUID, "Oath Accel", 0.03 * accel, AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
        if (lightness > 0) {
            var attr = pet.m_21051_(Attributes.f_22283_);
            if (attr != null) {
                attr.m_22120_(LIGHTNESS_UUID);
                attr.m_22125_(new AttributeModifier(LIGHTNESS_UUID, "Oath Lightness", 0.03 * lightness, AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
    }

    /**
     * Clears all five UUIDs whatever the slab held; attributes the entity lacks return null and
     * are skipped.
     */
    private static void removeModifiers(LivingEntity pet) {
        var dmg = pet.m_21051_(Attributes.f_22281_);
        if (dmg != null) dmg.m_22120_(WRATH_UUID);

        var armor = pet.m_21051_(Attributes.f_22284_);
        if (armor != null) armor.m_22120_(BULWARK_UUID);

        var health = pet.m_21051_(Attributes.f_22276_);
        if (health != null) {
            health.m_22120_(VIGOR_UUID);
            // Once the vigor modifier is gone, m_21223_ can exceed m_21233_, so it is clamped down
            // with m_21153_.
            if (pet.m_21223_() > pet.m_21233_()) {
                pet.m_21153_(pet.m_21233_());
            }
        }

        var speed = pet.m_21051_(Attributes.f_22279_);
        if (speed != null) speed.m_22120_(ACCEL_UUID);

        var atkSpeed = pet.m_21051_(Attributes.f_22283_);
        if (atkSpeed != null) atkSpeed.m_22120_(LIGHTNESS_UUID);
    }
}
