/*
 * Implements a trap block driven entirely by scheduled ticks. An ignition tick loads a 12-step
 * firing counter and plays a sound. Each following tick, five game ticks apart, sends flames in
 * the four horizontal directions, damages and ignites the living entities they reach, and counts
 * down. When the counter reaches zero, the next ignition waits for a cooldown that shrinks as
 * intensity rises. Using one specific item on the block raises intensity, up to 3, and both values
 * are stored in the block state.
 */
package net.mcreator.emberandicicle.block;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.emberandicicle.entity.EmberEffigyEntity;
import net.mcreator.emberandicicle.entity.EmberStatueEntity;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.entity.FlameImpEntity;
import net.mcreator.emberandicicle.entity.IronRollerEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientFlameTrapBlock extends Block {

    /**
     * Trap strength from 1 to 3; it selects both the damage per burst and the wait between firing
     * cycles.
     */
    public static final IntegerProperty INTENSITY = IntegerProperty.m_61631_("intensity", 1, 3);
    /**
     * Bursts left in the current cycle; 0 means waiting for the next ignition, and any nonzero
     * value raises the block's light to 15.
     */
    public static final IntegerProperty FIRE_STEP = IntegerProperty.m_61631_("fire_step", 0, 12);

    public AncientFlameTrapBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_154679_)
                .m_60913_(3.33f, 10f)
                .m_60953_((s) -> s.m_61143_(FIRE_STEP) > 0 ? 15 : 1)
                .m_60999_()
                .m_60982_((bs, br, bp) -> true)
                .m_60991_((bs, br, bp) -> true));

        this.m_49959_(this.f_49792_.m_61090_().m_61124_(INTENSITY, 1).m_61124_(FIRE_STEP, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(INTENSITY, FIRE_STEP);
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Skips state changes within the same block, such as the trap rewriting its own counter,
        // so those don't schedule extra ticks.
        if (!level.m_5776_() && state.m_60734_() != oldState.m_60734_()) {
            level.m_186460_(pos, this, 5);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
            // A neighbor change schedules another tick, which ignites when FIRE_STEP is 0 and
            // otherwise fires a burst.
            serverLevel.m_186460_(pos, this, 10);
        }
        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() == Items.f_42593_) {
            int currentIntensity = state.m_61143_(INTENSITY);
            // At intensity 3 the item is kept and the click falls through to the default behavior.
            if (currentIntensity < 3) {
                if (!level.f_46443_) {
                    int newIntensity = currentIntensity + 1;
                    // Resetting FIRE_STEP to 0 makes the next tick an ignition instead of a burst.
                    level.m_7731_(pos, state.m_61124_(INTENSITY, newIntensity).m_61124_(FIRE_STEP, 0), 3);
                    if (!player.m_7500_()) stack.m_41774_(1);

                    level.m_5594_(null, pos, SoundEvents.f_11705_, SoundSource.BLOCKS, 1.0f, 1.2f);
                    // Example: raising 1 to 2 schedules the next ignition 40 game ticks away.
                    level.m_186460_(pos, this, getCooldownInterval(newIntensity));
                }
                // Gives success on the client and consume on the server; the state change itself
                // happens only on the server.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int step = state.m_61143_(FIRE_STEP);
        int intensity = state.m_61143_(INTENSITY);

        if (step == 0) {
            // Flag 2 sends the new counter to clients without notifying neighbors.
            level.m_7731_(pos, state.m_61124_(FIRE_STEP, 12), 2);
            level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", "flamethrowsfx")), SoundSource.BLOCKS, 1.0f, 1.0f);
            level.m_186460_(pos, this, 5);

        } else {
            // Apply damage
            float damage = intensity == 1 ? 2.0f : 3.0f;
            // Intensity 1 deals 2.0 per burst; intensities 2 and 3 deal 3.0.
            int range = 5;

            // Look for the key 'ember_and_icicle:eternal_flame_damage'
            ResourceKey<DamageType> ETERNAL_FLAME_KEY = ResourceKey.m_135785_(
                    Registries.f_268580_,
                    new ResourceLocation("ember_and_icicle", "eternal_flame_damage")
            );
            // The lookup goes through the level's registries and throws if that damage type is
            // absent.
            DamageSource customDamageSource = new DamageSource(
                    level.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ETERNAL_FLAME_KEY)
            );

            // A set, so an entity reached by several rays or sample points is damaged and ignited
            // only once per burst.
            Set<LivingEntity> hitEntities = new HashSet<>();
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                shootFlame(level, pos, dir, range, hitEntities);
            }
            for (LivingEntity target : hitEntities) {
                target.m_6469_(customDamageSource, damage);
                target.m_20254_(5); // Ignite for 5 seconds
            }

            // Example: at intensity 2, steps 12 down to 1 give twelve bursts 5 game ticks apart,
            // then step 0 waits 40 game ticks before the next ignition.
            int nextStep = step - 1;
            level.m_7731_(pos, state.m_61124_(FIRE_STEP, nextStep), 2);

            if (nextStep == 0) {
                level.m_186460_(pos, this, getCooldownInterval(intensity));
            } else {
                level.m_186460_(pos, this, 5);
            }
        }
    }

    /**
     * Walks a ray from the block center in half-block steps, spawning particles at each sample and
     * collecting non-immune living entities near it into hitEntities.
     */
    private void shootFlame(ServerLevel level, BlockPos pos, Direction dir, int range, Set<LivingEntity> hitEntities) {
        Vec3 center = Vec3.m_82512_(pos);
        Vec3 step = new Vec3(dir.m_253071_()).m_82490_(0.5);
        // The first sample sits 0.55 blocks out, just past the trap's own face.
        Vec3 currentPos = center.m_82549_(step.m_82490_(1.1));

        // A range of 5 gives 10 samples, the last one 5.05 blocks from the center.
        for (int i = 0; i < range * 2; i++) {
            BlockPos currentBlockPos = BlockPos.m_274446_(currentPos);
            // Stops at the first sample inside a block with any collision shape, so a wall blocks
            // the flame and the targets behind it.
            if (!level.m_8055_(currentBlockPos).m_60812_(level, currentBlockPos).m_83281_()) break;

            var flameParticle = EmberAndIcicleModParticleTypes.ANCIENTFLAMETHROW.get();
            var smokeParticle = EmberAndIcicleModParticleTypes.ANCIENTFLAMESMOKE_1.get();

            level.m_8767_(flameParticle, currentPos.f_82479_, currentPos.f_82480_, currentPos.f_82481_, 2, 0.15, 0.15, 0.15, 0.03);
            level.m_8767_(smokeParticle, currentPos.f_82479_, currentPos.f_82480_, currentPos.f_82481_, 1, 0.1, 0.1, 0.1, 0.01);

            // An 0.8-block cube around each sample; samples 0.5 apart overlap, so the ray leaves
            // no gaps.
            AABB hitbox = new AABB(currentPos.f_82479_ - 0.4, currentPos.f_82480_ - 0.4, currentPos.f_82481_ - 0.4,
                                   currentPos.f_82479_ + 0.4, currentPos.f_82480_ + 0.4, currentPos.f_82481_ + 0.4);
            List<LivingEntity> targets = level.m_6443_(LivingEntity.class, hitbox, entity -> !isImmuneToTrap(entity));
            hitEntities.addAll(targets);

            currentPos = currentPos.m_82549_(step);
        }
    }

    /**
     * Game ticks between the last burst and the next ignition; any other value falls back to the
     * intensity 1 wait.
     */
    private int getCooldownInterval(int intensity) {
        return switch (intensity) {
            case 1 -> 60;
            case 2 -> 40;
            case 3 -> 20;
            default -> 60;
        };
    }

    /**
     * Entities of these five classes are filtered out before collection, so the trap never damages
     * or ignites them.
     */
    private boolean isImmuneToTrap(LivingEntity entity) {
        return entity instanceof IronRollerEntity
            || entity instanceof FlameImpEntity
            || entity instanceof EmberEffigyEntity
            || entity instanceof FireGargoyleEntity
            || entity instanceof EmberStatueEntity;
    }
}
