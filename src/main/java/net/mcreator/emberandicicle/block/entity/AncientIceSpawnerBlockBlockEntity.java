/*
 * Runs a block that spawns a wave of a configured entity type near itself whenever a qualifying
 * player is within 16 blocks and no matching mob of that type remains, using the ice_spawner
 * particle for its effects. The static tick drives a state machine on spawnDelayCounter: -1 idles,
 * a positive value counts down one per tick with a small particle puff, and 0 plays a sound,
 * bursts particles and calls spawnEnemies. A scan every 100 ticks arms the countdown. The type,
 * base count and countdown are saved to and loaded from the block's tag, so an armed countdown
 * resumes after a reload.
 */
package net.mcreator.emberandicicle.block.entity;

import java.util.List;

import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientIceSpawnerBlockBlockEntity extends BlockEntity {

    /**
     * Null means unset; tick returns at once until a type is set or loaded.
     */
    private EntityType<?> entityTypeToSpawn = null;
    /**
     * Base wave size before the player bonus; it is not range-checked, and a total of zero or less
     * makes the spawn loop run no times.
     */
    private int baseSpawnCount = 3;
    /**
     * Ticks since the last area scan; not persisted, so it restarts at 0 after loading.
     */
    private int tickCounter = 0;
    /**
     * -1 is idle, a positive value is ticks remaining, and 0 triggers the wave on the next tick.
     */
    private int spawnDelayCounter = -1;

    public AncientIceSpawnerBlockBlockEntity(BlockPos pos, BlockState state) {
        super(EmberAndIcicleModBlockEntities.ANCIENT_ICE_SPAWNER_BLOCK.get(), pos, state);
    }

    public void setEntityType(EntityType<?> type) {
        this.entityTypeToSpawn = type;
        m_6596_();
    }

    public EntityType<?> getEntityType() {
        return this.entityTypeToSpawn;
    }

    public void setBaseSpawnCount(int count) {
        this.baseSpawnCount = count;
        m_6596_();
    }

    public int getBaseSpawnCount() {
        return this.baseSpawnCount;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Written as a registry key string, and only when the type is set and has a key; otherwise
        // the tag carries no SpawnMobType.
        if (entityTypeToSpawn != null) {
            ResourceLocation rl = ForgeRegistries.ENTITY_TYPES.getKey(entityTypeToSpawn);
            if (rl != null) tag.m_128359_("SpawnMobType", rl.toString());
        }
        tag.m_128405_("BaseSpawnCount", baseSpawnCount);
        tag.m_128405_("SpawnDelay", spawnDelayCounter);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Fields change only when their key exists, so an older or partial tag keeps the defaults
        // of 3 and -1.
        if (tag.m_128441_("SpawnMobType")) {
            ResourceLocation rl = new ResourceLocation(tag.m_128461_("SpawnMobType"));
            entityTypeToSpawn = ForgeRegistries.ENTITY_TYPES.getValue(rl);
        }
        if (tag.m_128441_("BaseSpawnCount")) baseSpawnCount = tag.m_128451_("BaseSpawnCount");
        if (tag.m_128441_("SpawnDelay")) spawnDelayCounter = tag.m_128451_("SpawnDelay");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AncientIceSpawnerBlockBlockEntity blockEntity) {
        // Returns early when level.f_46443_ is set or no type is configured, so the countdown and
        // the scan both stand still.
        if (level.f_46443_ || blockEntity.entityTypeToSpawn == null) return;

        // Countdown phase: decrement and puff 2 particles above the block's top centre each tick.
        if (blockEntity.spawnDelayCounter > 0) {
            blockEntity.spawnDelayCounter--;
            if (level instanceof ServerLevel serverLevel) {
                ParticleOptions particle = (ParticleOptions) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "ice_spawner"));
                if (particle != null) {
                    serverLevel.m_8767_(particle, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 2, 0.5, 0.5, 0.5, 0.02);
                }
            }
        } else if (blockEntity.spawnDelayCounter == 0) {
            // Reset to -1 first so the wave fires exactly once, then sound, a 30-particle burst
            // and the spawn.
            blockEntity.spawnDelayCounter = -1;
            SoundEvent spawnSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "spawnsfx"));
            if (spawnSound != null) level.m_5594_(null, pos, spawnSound, SoundSource.BLOCKS, 1.0F, 1.0F);

            if (level instanceof ServerLevel serverLevel) {
                ParticleOptions particle = (ParticleOptions) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "ice_spawner"));
                if (particle != null) {
                    serverLevel.m_8767_(particle, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 30, 1.5, 1.0, 1.5, 0.1);
                }
            }
            spawnEnemies(level, pos, blockEntity);
        }

        // The counter advances even during a countdown; after arming to 40, 40 ticks count it down
        // and the 41st tick spawns.
        blockEntity.tickCounter++;
        if (blockEntity.tickCounter >= 100) {
            blockEntity.tickCounter = 0;
            AABB scanArea = new AABB(pos).m_82400_(16.0);
            List<ServerPlayer> playersInArea = level.m_6443_(ServerPlayer.class, scanArea, player -> !player.m_5833_());
            // Without a qualifying player in range nothing is armed.
            if (playersInArea.isEmpty()) return;

            List<Mob> existingMobs = level.m_6443_(Mob.class, scanArea,
                mob -> mob.m_6095_().equals(blockEntity.entityTypeToSpawn) && mob.m_6084_());

            // Arms only if no matching mob is in the box and the spawner is idle, so an active
            // countdown keeps its remaining ticks.
            if (existingMobs.isEmpty() && blockEntity.spawnDelayCounter == -1) {
                blockEntity.spawnDelayCounter = 40;
            }
        }
    }

    private static void spawnEnemies(Level level, BlockPos pos, AncientIceSpawnerBlockBlockEntity blockEntity) {
        AABB scanArea = new AABB(pos).m_82400_(16.0);
        List<ServerPlayer> playersInArea = level.m_6443_(ServerPlayer.class, scanArea, player -> !player.m_5833_());

        // Players beyond the first add one mob each, capped at two: 2 players give min(2, 1) = 1,
        // so a base of 3 spawns 4.
        int extraPlayers = Math.max(0, playersInArea.size() - 1);
        int playerModifier = Math.min(2, extraPlayers);
        int totalToSpawn = blockEntity.baseSpawnCount + playerModifier;

        // A fresh entity per slot; if the type yields no Mob, that slot spawns nothing.
        for (int i = 0; i < totalToSpawn; i++) {
            Entity entity = blockEntity.entityTypeToSpawn.m_20615_(level);
            if (entity instanceof Mob mob) {
                for (int attempt = 0; attempt < 10; attempt++) {
                    // Horizontal offset (r - 0.5) * 6.0 keeps x and z within 3 blocks of the
                    // centre when r is in [0, 1); y adds (m_188503_(3) - 1) to the block's y.
                    double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 6.0;
                    double y = pos.m_123342_() + (level.f_46441_.m_188503_(3) - 1);
                    double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 6.0;

                    mob.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);

                    // On the first position level.m_45786_ accepts, the mob is finalized as
                    // MobSpawnType.SPAWNER and added; after 10 failed attempts that mob is
                    // dropped.
                    if (level.m_45786_(mob)) {
                        mob.m_6518_((ServerLevel) level, level.m_6436_(pos), MobSpawnType.SPAWNER, null, null);
                        level.m_7967_(mob);
                        break;
                    }
                }
            }
        }
    }
}
