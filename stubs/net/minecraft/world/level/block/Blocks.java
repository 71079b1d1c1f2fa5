// Stand-in for Minecraft's Blocks (not the real game): the vanilla blocks the mod names, registered under their minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	/**
	 * Air keeps the MODEL render shape in this stub, while the game's air block renders as
	 * INVISIBLE.
	 */
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_222994_().m_280170_()) {
		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
			return Shapes.m_83040_();
		}
	});
	/**
	 * Water and lava are plain blocks here, so their fluid state is empty, unlike the game's
	 * LiquidBlock forms.
	 */
	public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_().m_60978_(100).m_222994_().m_280170_()));
	public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().m_60910_().m_60978_(100).m_60953_(state -> 15).m_222994_().m_280170_()));
	public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(4)));
	public static final Block f_50058_ = register("glass", glass());
	public static final Block f_152498_ = register("tinted_glass", glass());
	public static final Block f_50185_ = register("glass_pane", new Block(Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
	public static final Block f_50125_ = register("snow", new Block(Properties.m_284310_().m_280170_().m_60978_(0.1F).m_60999_()));
	public static final Block f_152499_ = register("powder_snow", new Block(Properties.m_284310_().m_60978_(0.25F).m_60910_()));
	public static final Block f_50126_ = register("ice", new Block(ice(0.5F).m_60977_()));
	public static final Block f_50354_ = register("packed_ice", new Block(ice(0.5F)));
	public static final Block f_50568_ = register("blue_ice", new Block(ice(2.8F)));
	public static final Block f_50449_ = register("frosted_ice", new Block(ice(0.5F).m_60977_()));
	public static final Block f_271115_ = register("decorated_pot", new Block(Properties.m_284310_().m_60966_().m_60955_()));

	private static Properties ice(float strength) {
		return Properties.m_284310_().m_60911_(0.98F).m_60978_(strength).m_60918_(SoundType.f_56744_).m_60955_();
	}

	private static Block glass() {
		return new AbstractGlassBlock(Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()) {
		};
	}

	private static Block register(String id, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		return block;
	}
}
