/*
 * Gives a player wearing the wanderer boots a midair boost. It first rejects non-players, players
 * without the boots, and players who are flying, on the ground, in water or climbing. It then
 * checks a per-player cooldown stored in persistent data. If the cooldown has passed, it sets the
 * player's velocity, spawns one particle when running on a server level, and plays a sound.
 */
package net.mcreator.emberandicicle.procedures;

import net.mcreator.emberandicicle.init.EmberAndIcicleModItems;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class WandererDoubleJumpKeyOnKeyPressedProcedure {
    public static void execute(Level world, Entity entity) {
        if (entity == null || !(entity instanceof Player player)) return;

        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        boolean hasBoots = player.m_6844_(EquipmentSlot.FEET).m_41720_() == EmberAndIcicleModItems.WANDERER_ARMOR_BOOTS.get();

        if (!hasBoots) return;
        if (player.m_150110_().f_35935_ || player.m_20096_() || player.m_20069_()) return;
        if (player.m_6147_()) return;

        long currentTime = world.m_6106_().m_6793_();
        // Stored value is the game time at which the next jump becomes available
        long nextJumpTime = player.getPersistentData().m_128454_("wind_jump_cd");

        // A missing key reads as 0, so the first press passes. For example, a press at time 500
        // stores 600, and presses before tick 600 do nothing.
        if (currentTime >= nextJumpTime) {
            player.getPersistentData().m_128356_("wind_jump_cd", currentTime + 100L);
            player.getPersistentData().m_128379_("wind_jump_active", true);

            Vec3 look = player.m_20154_();

            // Horizontal speed is kept and 0.45 of the look vector is added on X and Z, while
            // vertical speed is replaced with 0.65. A still player looking along +X gets (0.45,
            // 0.65, 0).
            player.m_20256_(new Vec3(
            player.m_20184_().f_82479_ + look.f_82479_ * 0.45,
            0.65,
            player.m_20184_().f_82481_ + look.f_82481_ * 0.45
        ));

        // Flags the entity so the server pushes the new velocity to the client.
        player.f_19864_ = true;

        // --- Particle Logic ---
        if (world instanceof ServerLevel serverLevel) {
            // Look up the registered particle type
            ResourceLocation particleId = new ResourceLocation("ember_and_icicle", "atkwind_w_eparticle");
            SimpleParticleType customParticle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(particleId);

            // Nothing spawns if the id is not registered.
            if (customParticle != null) {
                // Spawn 1 particle, slightly below player feet (y - 0.2)
                serverLevel.m_8767_(customParticle,
                    x, y - 0.2, z,
                    1, 0.0, 0.0, 0.0, 0.0);
            }
        }

            // The sound plays at the pre-boost position. The null player argument means nobody is
            // excluded from hearing it.
            world.m_6263_(null, x, y, z, SoundEvents.f_11893_, SoundSource.PLAYERS, 0.6f, 1.5f);
        }
    }
}
