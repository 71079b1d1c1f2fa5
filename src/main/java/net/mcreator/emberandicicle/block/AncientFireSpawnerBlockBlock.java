/*
 * Provides a fire-themed spawner block whose settings live in its own block entity, which a ticker
 * created only on the server advances each game tick. Creative players configure it by clicking: a
 * spawn egg stores the egg's entity type, and sneaking with an empty hand steps the base spawn
 * count through 1 to 5. Each change is confirmed by an action-bar message. Breaking the block
 * yields no items.
 */
package net.mcreator.emberandicicle.block;

import java.util.Collections;
import java.util.List;

import net.mcreator.emberandicicle.block.entity.AncientFireSpawnerBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientFireSpawnerBlockBlock extends BaseEntityBlock {

    public AncientFireSpawnerBlockBlock() {
        // Hardness and blast resistance are both 1.5, and every state emits light level 2.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(1.5f, 1.5f)
                .m_60953_((s) -> 2)
                .m_60982_((bs, br, bp) -> true)
                .m_60991_((bs, br, bp) -> true));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AncientFireSpawnerBlockBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker, so spawning runs only on the server; the instanceof check
        // ignores any block entity of another class.
        return level.f_46443_ ? null : (lvl, pos, blockState, t) -> {
            if (t instanceof AncientFireSpawnerBlockBlockEntity spawner) {
                AncientFireSpawnerBlockBlockEntity.tick(lvl, pos, blockState, spawner);
            }
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack itemInHand = player.m_21120_(hand);
        BlockEntity blockEntity = level.m_7702_(pos);

        if (blockEntity instanceof AncientFireSpawnerBlockBlockEntity spawnerEntity) {
            // Right-click with Spawn Egg (in creative) to set entity
            if (itemInHand.m_41720_() instanceof SpawnEggItem eggItem) {
                if (!level.f_46443_ && player.m_7500_()) {
                    // The type is resolved from the egg together with the stack's tag, so the tag
                    // can change which type is stored.
                    spawnerEntity.setEntityType(eggItem.m_43228_(itemInHand.m_41783_()));
                    // Only the path of the registry name is shown, without the namespace.
                    String mobName = ForgeRegistries.ENTITY_TYPES.getKey(spawnerEntity.getEntityType()).m_135815_();
                    player.m_5661_(Component.m_237113_("§c[Ancient Fire Spawner] §fMob set to: §e" + mobName), true);
                }
                // Returned on both sides and for non-creative players too, so an egg click is
                // always consumed here even when nothing changes.
                return InteractionResult.SUCCESS;
            }

            // Shift-right-click with empty hand to cycle spawn amount
            if (player.m_6047_() && itemInHand.m_41619_()) {
                if (!level.f_46443_ && player.m_7500_()) {
                    int currentAmount = spawnerEntity.getBaseSpawnCount();
                    // Wraps after 5: 4 becomes 5, 5 becomes 1, and any stored value above 5 also
                    // returns to 1. Because the egg branch runs first, sneaking with an egg sets
                    // the mob instead.
                    currentAmount = currentAmount >= 5 ? 1 : currentAmount + 1;
                    spawnerEntity.setBaseSpawnCount(currentAmount);
                    player.m_5661_(Component.m_237113_("§c[Ancient Fire Spawner] §fBase spawn count: §b" + currentAmount), true);
                }
                return InteractionResult.SUCCESS;
            }
        }

        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Empty for every tool and loot context, so the spawner never drops itself or anything
        // else.
        return Collections.emptyList();
    }
}
