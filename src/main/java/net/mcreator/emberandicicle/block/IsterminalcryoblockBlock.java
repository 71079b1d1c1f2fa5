/*
 * Runs a terminal block that opens nearby closed entrance blocks when the player holds a
 * RunicPunchedCardItem, or when the block entity's stored PuzzleSequence equals "CRYOS". If the
 * player has no card and any other non-empty sequence is stored, it starts a 600-tick lockdown
 * instead. The interaction handler checks the lockdown timer and ANIMATION, scans a cube of radius
 * 12 for closed entrances, then sets ANIMATION to 1 or starts the lockdown, and schedules a tick.
 * The scheduled-tick handler counts down the PunishmentTicks and ActivationTicks timers kept in
 * the block entity's persistent data, rescheduling itself each tick while either runs. At 80
 * activation ticks it sets ANIMATION to 2 and opens the entrances.
 */
package net.mcreator.emberandicicle.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.emberandicicle.block.entity.IsterminalcryoblockTileEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModMobEffects;
import net.mcreator.emberandicicle.item.RunicPunchedCardItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no per-instance fields; each terminal's state lives in its ANIMATION value and in its
 * block entity's persistent data, so any number of terminals run independently.
 */
public class IsterminalcryoblockBlock extends BaseEntityBlock implements EntityBlock {
    /**
     * Only 0, 1 and 2 are used: 0 is idle and accepts input, 1 is the activation countdown, and 2
     * is set once the entrances have opened; the interaction handler ignores the terminal whenever
     * this is not 0.
     */
    public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 2);

    public IsterminalcryoblockBlock() {
        // A hardness of -1 with resistance 3600000 keeps the terminal from being mined or blown up
        // in normal play.
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1.0F, 3600000.0F).m_60955_()
                .m_60924_((state, reader, pos) -> false));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each terminal gets its own block entity; the timers and sequence below live in its
        // persistent data, so the terminal works only while that entity exists.
        return EmberAndIcicleModBlockEntities.ISTERMINALCRYOBLOCK.get().m_155264_(blockPos, blockState);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The shape spans 0 to 31.9 on the vertical axis in sixteenths of a block, so it reaches
        // just under two blocks high over a one-block footprint.
        return m_49796_(0, 0, 0, 16, 31.9, 16);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // ANIMATION must be registered here, or every read and write of it through m_61143_ and
        // m_61124_ would fail on this block's states.
        builder.m_61104_(new Property[] { ANIMATION });
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement always starts at the default state, which has ANIMATION 0, so a newly placed
        // terminal is idle.
        return this.m_49966_();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {

        // All logic runs only when m_5776_ is false; the other side does nothing, and every path
        // returns SUCCESS.
        if (!world.m_5776_()) {
            BlockEntity terminalEntity = world.m_7702_(pos);
            // Without a block entity there is nowhere to read timers or the sequence, so the click
            // is accepted and nothing happens.
            if (terminalEntity == null)
                return InteractionResult.SUCCESS;

            CompoundTag nbt = terminalEntity.getPersistentData();

            // The lockdown is checked first, so while PunishmentTicks is above 0 neither a card
            // nor a correct sequence is accepted.
            int punishmentTicks = nbt.m_128451_("PunishmentTicks");
            if (punishmentTicks > 0) {
                SoundEvent deniedSound = ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("ember_and_icicle", "isdeniedpuzzle"));
                if (deniedSound != null) {
                    world.m_5594_(null, pos, deniedSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                }
                player.m_5661_(Component.m_237113_("§b[SYSTEM FROZEN] Terminal in lockdown mode."), true);
                return InteractionResult.SUCCESS;
            }

            int currentAnimation = state.m_61143_(ANIMATION);
            // A terminal that is charging (1) or already used (2) ignores further clicks, so the
            // card cannot be consumed twice.
            if (currentAnimation != 0)
                return InteractionResult.SUCCESS;

            // A missing key reads as an empty string, which the branches below treat as no input
            // yet.
            String sequence = nbt.m_128461_("PuzzleSequence");

            // --- THE RADAR SCANNER ---
            boolean puzzleDoorFound = false;
            boolean vertDoorFound = false;
            // The scan covers a cube 25 blocks on each side, which is 15625 positions per click;
            // the lockdown reset and the door opening in the tick handler use the same extent.
            int radius = 12;
            BlockPos pos1 = pos.m_7918_(-radius, -radius, -radius);
            BlockPos pos2 = pos.m_7918_(radius, radius, radius);

            // Only entrances whose own ANIMATION is 0 count as found, so entrances that are
            // already open do not make the terminal accept input.
            for (BlockPos currentPos : BlockPos.m_121940_(pos1, pos2)) {
                BlockState targetState = world.m_8055_(currentPos);
                if (targetState.m_60734_() instanceof ISFactoryEntranceBlock) {
                    if (targetState.m_61143_(ISFactoryEntranceBlock.ANIMATION) == 0) {
                        puzzleDoorFound = true;
                    }
                } else if (targetState.m_60734_() instanceof ISFactoryEntranceVertBlock) {
                    if (targetState.m_61143_(ISFactoryEntranceVertBlock.ANIMATION) == 0) {
                        vertDoorFound = true;
                    }
                }
            }

            // 1. Item Check: Did they hold the Runic Punched Card?
            ItemStack itemInHand = player.m_21120_(hand);
            // The card branch is checked before the sequence, so a player holding the card never
            // triggers the lockdown, whatever sequence is stored.
            boolean hasCard = itemInHand.m_41720_() instanceof RunicPunchedCardItem;

            SoundEvent deniedSound = ForgeRegistries.SOUND_EVENTS
                    .getValue(new ResourceLocation("ember_and_icicle", "isdeniedpuzzle"));

            if (hasCard) {
                // They have the card, check if a vertical door was detected
                if (vertDoorFound) {
                    if (!player.m_7500_()) {
                        // The card is taken only when m_7500_ is false for the player, and only
                        // after a vertical entrance was found, so failed attempts keep it.
                        itemInHand.m_41774_(1);
                    }
                    // Flag 3 both updates neighbours and syncs the change; resetting
                    // ActivationTicks and scheduling a tick one tick later starts the 80-tick
                    // countdown in the tick handler.
                    world.m_7731_(pos, state.m_61124_(ANIMATION, 1), 3);
                    nbt.m_128405_("ActivationTicks", 0);
                    world.m_186460_(pos, this, 1);
                } else {
                    if (deniedSound != null) {
                        world.m_5594_(null, pos, deniedSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                    player.m_5661_(
                            Component.m_237113_(
                                    "§e[ERROR] Connection failed. No compatible vertical entrance detected."),
                            true);
                }
            }
            // 2. Sequence Check: Without the card, check the puzzle
            else if (sequence.equals("CRYOS")) {
                if (puzzleDoorFound) {
                    world.m_7731_(pos, state.m_61124_(ANIMATION, 1), 3);
                    nbt.m_128405_("ActivationTicks", 0);
                    world.m_186460_(pos, this, 1);
                    // The sequence is cleared only on success; on the failure path it is kept, so
                    // a retry after an entrance appears needs no new input.
                    nbt.m_128359_("PuzzleSequence", "");
                } else {
                    if (deniedSound != null) {
                        world.m_5594_(null, pos, deniedSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                    player.m_5661_(
                            Component.m_237113_("§e[ERROR] Connection failed. No compatible puzzle entrance detected."),
                            true);
                }
            } else {
                // With no card and an empty sequence nothing is reset or punished; the player only
                // gets a message.
                if (sequence.isEmpty()) {
                    // No card and no puzzle input yet
                    if (deniedSound != null) {
                        world.m_5594_(null, pos, deniedSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                    }

                    // Feedback depending on what the Radar found
                    if (vertDoorFound) {
                        player.m_5661_(Component.m_237113_("§c[ACCESS DENIED] Runic Punched Card required."), true);
                    } else if (puzzleDoorFound) {
                        player.m_5661_(Component.m_237113_("§c[ACCESS DENIED]"), true);
                    } else {
                        player.m_5661_(
                                Component.m_237113_("§e[ERROR] Connection failed. No compatible entrance detected."),
                                true);
                    }
                } // 3. Panic Check: BLIZZARD FREEZE -> START PUNISHMENT
                else {
                    nbt.m_128359_("PuzzleSequence", "");
                    // The tick handler decrements this once per tick, so 600 ticks last 30 seconds
                    // at 20 ticks per second.
                    nbt.m_128405_("PunishmentTicks", 600); // 30 seconds of freezing punishment
                    if (deniedSound != null) {
                        world.m_5594_(null, pos, deniedSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                    }

                    SoundEvent blizzardSound = ForgeRegistries.SOUND_EVENTS
                            .getValue(new ResourceLocation("ember_and_icicle", "blizzardpouzz"));
                    if (blizzardSound != null) {
                        world.m_5594_(null, pos, blizzardSound, SoundSource.BLOCKS, 3.0f, 1.0f);
                    }

                    player.m_5661_(
                            Component.m_237113_(
                                    "§4[CRITICAL ERROR] Invalid sequence! CRYOGENIC LOCKDOWN INITIATED!"),
                            true);

                    // Scans 12 blocks and resets every cryo pillar
                    for (BlockPos currentPos : BlockPos.m_121940_(pos1, pos2)) {
                        BlockState targetState = world.m_8055_(currentPos);
                        Block targetBlock = targetState.m_60734_();

                        if (targetBlock instanceof IscryoCaelyxpilarBlock) {
                            world.m_7731_(currentPos, targetState.m_61124_(IscryoCaelyxpilarBlock.ANIMATION, 0), 3);
                        } else if (targetBlock instanceof IscryoRykarnpilarBlock) {
                            world.m_7731_(currentPos, targetState.m_61124_(IscryoRykarnpilarBlock.ANIMATION, 0), 3);
                        } else if (targetBlock instanceof IscryoYshaarpilarBlock) {
                            world.m_7731_(currentPos, targetState.m_61124_(IscryoYshaarpilarBlock.ANIMATION, 0), 3);
                        } else if (targetBlock instanceof IscryoOrvahnpilarBlock) {
                            world.m_7731_(currentPos, targetState.m_61124_(IscryoOrvahnpilarBlock.ANIMATION, 0), 3);
                        } else if (targetBlock instanceof IscryoSycrispilarBlock) {
                            world.m_7731_(currentPos, targetState.m_61124_(IscryoSycrispilarBlock.ANIMATION, 0), 3);
                        }
                    }

                    // Without this tick nothing would count PunishmentTicks down, and the terminal
                    // would stay locked.
                    world.m_186460_(pos, this, 1); // Wake up the tick loop
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {

        // Clear the listed blocks from the three positions above the terminal
        for (int i = 1; i <= 3; i++) {
            // Checks the one, two and three positions directly above the terminal on every
            // scheduled tick, before the block entity is looked up.
            BlockPos checkPos = pos.m_6630_(i);
            BlockState stateAbove = world.m_8055_(checkPos);
            if (stateAbove.m_60713_(Blocks.f_50125_) || stateAbove.m_60713_(Blocks.f_152499_)) {
                world.m_7471_(checkPos, false);
            }
        }
        // Timers are kept in the block entity's persistent data
        BlockEntity be = world.m_7702_(pos);
        // Without a block entity the timers cannot advance and no further tick is scheduled, so
        // the loop stops here.
        if (be == null)
            return;
        CompoundTag nbt = be.getPersistentData();

        // Set by either timer branch; if both timers have ended, no tick is scheduled and the loop
        // goes idle until the next interaction.
        boolean needsNextTick = false;

        // --- 1. SYSTEM FREEZE (PUNISHMENT LOGIC - 30 SECONDS) ---
        int punishmentTicks = nbt.m_128451_("PunishmentTicks");
        if (punishmentTicks > 0) {
            // The lockdown sets 600, so the first tick stores 599 and the last active tick stores
            // 0, giving 600 ticks of effects.
            punishmentTicks--;
            nbt.m_128405_("PunishmentTicks", punishmentTicks);
            needsNextTick = true;

            // --- ESCALATION MATH ---
            int maxTicks = 600; // 30 seconds
            // Example: at punishmentTicks 450, timePassed is 150 and escalation is 0; at 350 it is
            // 250, giving level 1; from 200 down, 400 / 200 gives level 2, the cap.
            int timePassed = maxTicks - punishmentTicks;

            // Every 10 seconds (200 ticks), the blizzard gets stronger. Caps at level 2.
            int escalationLevel = Math.min(2, timePassed / 200);

            // --- THE PHASE TORNADO ---
            ParticleType<?> rawCryo = ForgeRegistries.PARTICLE_TYPES
                    .getValue(new ResourceLocation("ember_and_icicle", "cryo_particle"));

            if (rawCryo instanceof SimpleParticleType cryoParticle) {
                // Derived from the falling counter, so the swirl angle shifts by 0.4 radians each
                // tick and the pattern turns over time.
                double timeOffset = punishmentTicks * 0.4;

                // 1. PHASE VORTEX: A staggered tornado swirling up the terminal
                for (int i = 0; i < 80; i++) {
                    // Heights run from 0 to 20 blocks; the radius grows with height, from 1 to 2.5
                    // at the base up to 7 to 8.5 at the top, giving a widening funnel.
                    double height = random.m_188500_() * 20.0;
                    double radius = 1.0 + (height * 0.3) + (random.m_188500_() * 1.5);
                    double angle = timeOffset + (height * 0.5) + (random.m_188500_() * Math.PI * 2.0);

                    double x = pos.m_123341_() + 0.5 + radius * Math.cos(angle);
                    double z = pos.m_123343_() + 0.5 + radius * Math.sin(angle);
                    double y = pos.m_123342_() + height;

                    // These tangential values are passed to m_8767_ as its three offsets, with a
                    // last argument of 0.0.
                    double vx = -Math.sin(angle) * 1.5;
                    double vz = Math.cos(angle) * 1.5;

                    world.m_8767_(cryoParticle, x, y, z, 1, vx, 0.1, vz, 0.0);
                }

                // 2. STORM RING: A wide ring of mixed particles around the terminal
                for (int i = 0; i < 150; i++) {
                    // The ring spans radii from 8 to 40 blocks and heights from 0 to 12, so it
                    // surrounds the terminal but not its centre.
                    double radius = 8.0 + (random.m_188500_() * 32.0);
                    double angle = random.m_188500_() * Math.PI * 2.0 + timeOffset;
                    double height = random.m_188500_() * 12.0;

                    double x = pos.m_123341_() + 0.5 + radius * Math.cos(angle);
                    double z = pos.m_123343_() + 0.5 + radius * Math.sin(angle);
                    double y = pos.m_123342_() + height;

                    // Base speed is 2.0. As escalationLevel goes up, the particles whip around faster!
                    double vx = -Math.sin(angle) * (2.0 + (escalationLevel * 0.5));
                    double vz = Math.cos(angle) * (2.0 + (escalationLevel * 0.5));

                    // 50/50 mix of the Cryo particle and the vanilla particle
                    world.m_8767_(random.m_188499_() ? cryoParticle : ParticleTypes.f_175821_, x, y, z, 1, vx, 0.0, vz,
                            0.0);
                }
            }

            // --- ESCALATING BLIZZARD FORCE & FREEZE ---
            if (punishmentTicks % 5 == 0) {
                List<LivingEntity> nearbyEntities = world.m_45976_(LivingEntity.class,
                        new AABB(pos).m_82400_(10));
                for (LivingEntity e : nearbyEntities) {
                    // Players for whom m_7500_ or m_5833_ is true are skipped; all other living
                    // entities, including other mobs, are affected.
                    boolean isImmune = false;
                    if (e instanceof Player p && (p.m_7500_() || p.m_5833_()))
                        isImmune = true;
                    if (!isImmune) {
                        // Knock the entity away from the terminal
                        Vec3 dir = e.m_20182_()
                                .m_82492_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5)
                                .m_82541_();

                        // Force increases by 0.5 every 10 seconds!
                        e.m_147240_(1.5 + (escalationLevel * 0.5), -dir.f_82479_, -dir.f_82481_);
                    }
                }
            }

            // --- FREEZE EFFECTS (Applies every second/20 ticks) ---
            if (punishmentTicks % 20 == 0) {
                List<LivingEntity> entitiesInBlizzard = world.m_45976_(LivingEntity.class,
                        new AABB(pos).m_82400_(40));
                for (LivingEntity e : entitiesInBlizzard) {
                    boolean isImmune = false;
                    if (e instanceof Player p && (p.m_7500_() || p.m_5833_()))
                        isImmune = true;
                    if (!isImmune) {
                        // Cryo and Blindness sharpen as the escalation level increases
                        e.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.CRYO_EFFECT.get(), 60, 1 + escalationLevel, false, true));
                        e.m_7292_(new MobEffectInstance(EmberAndIcicleModMobEffects.BLIZZARD_BLINDNESS_POTION_EFFECT.get(), 60, 3 + escalationLevel, false, true));
                    }
                }
            }
        }

        // --- 2. WARHEAD ACTIVATION LOGIC (4 SECONDS) ---
        if (state.m_61143_(ANIMATION) == 1) {
            int activationTicks = nbt.m_128451_("ActivationTicks");
            activationTicks++;
            nbt.m_128405_("ActivationTicks", activationTicks);
            needsNextTick = true;

            // Charging particles for the first 50 ticks
            if (activationTicks <= 50) {
                ParticleType<?> rawParticle = ForgeRegistries.PARTICLE_TYPES
                        .getValue(new ResourceLocation("ember_and_icicle", "istpparticle"));

                if (rawParticle instanceof SimpleParticleType particle) {
                    world.m_8767_(particle, pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5,
                            3, 0.2, 0.2, 0.2, 0.02);
                }
            }

            // Play sound at tick 50
            if (activationTicks == 50) {
                SoundEvent activeSound = ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("ember_and_icicle", "istrueterminal"));
                if (activeSound != null) {
                    world.m_5594_(null, pos, activeSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                }
            }

            // Open doors after 80 ticks (4 seconds)
            if (activationTicks >= 80) {
                // ANIMATION 2 is never reset in this file, so after opening the terminal ignores
                // all later clicks, including a card.
                world.m_7731_(pos, state.m_61124_(ANIMATION, 2), 3); // Lock terminal
                nbt.m_128405_("ActivationTicks", 0);

                // Open every closed entrance within 12 blocks
                int radius = 12;
                BlockPos pos1 = pos.m_7918_(-radius, -radius, -radius);
                BlockPos pos2 = pos.m_7918_(radius, radius, radius);

                for (BlockPos currentPos : BlockPos.m_121940_(pos1, pos2)) {
                    BlockState targetState = world.m_8055_(currentPos);
                    if (targetState.m_60734_() instanceof ISFactoryEntranceBlock) {
                        if (targetState.m_61143_(ISFactoryEntranceBlock.ANIMATION) == 0) {
                            world.m_7731_(currentPos, targetState.m_61124_(ISFactoryEntranceBlock.ANIMATION, 1), 3);
                            // The entrance's own block handles that tick, 100 ticks (five seconds)
                            // after opening.
                            world.m_186460_(currentPos, targetState.m_60734_(), 100); // Schedule the gate's tick in 100 ticks
                            SoundEvent openSound = ForgeRegistries.SOUND_EVENTS
                                    .getValue(new ResourceLocation("ember_and_icicle", "isgateopen"));
                            if (openSound != null)
                                world.m_5594_(null, currentPos, openSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                        }
                    } else if (targetState.m_60734_() instanceof ISFactoryEntranceVertBlock) {
                        if (targetState.m_61143_(ISFactoryEntranceVertBlock.ANIMATION) == 0) {
                            world.m_7731_(currentPos, targetState.m_61124_(ISFactoryEntranceVertBlock.ANIMATION, 1), 3);
                            world.m_186460_(currentPos, targetState.m_60734_(), 100); // Schedule the gate's tick in 100 ticks
                            SoundEvent openSound = ForgeRegistries.SOUND_EVENTS
                                    .getValue(new ResourceLocation("ember_and_icicle", "isgateopen"));
                            if (openSound != null)
                                world.m_5594_(null, currentPos, openSound, SoundSource.BLOCKS, 1.0f, 1.0f);
                        }
                    }
                }
            }
        }

        // Keep ticking if timers are running
        if (needsNextTick) {
            world.m_186460_(pos, this, 1);
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Uses the loot table's drops when it yields any; an empty result is replaced by one
        // terminal item.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when the block entity is absent or does not implement MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The parent result is discarded; the event is handled only if the block entity accepts
        // it, and is false without one.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // ANIMATION changes replace the state with the same block, so this check keeps those
        // updates from spilling the container or notifying neighbours.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof IsterminalcryoblockTileEntity be) {
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // The analog output is computed from the block entity's container through
        // AbstractContainerMenu.m_38938_, and is 0 if that entity is missing or of another type.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof IsterminalcryoblockTileEntity be) {
            return AbstractContainerMenu.m_38938_(be);
        }
        return 0;
    }
}
