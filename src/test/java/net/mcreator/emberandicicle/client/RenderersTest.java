/*
 * Checks that the mod's client side is wired up, against a server and client started by
 * Host.start. The first test reads the registry holder classes by reflection and places each
 * entity and block entity in the level. It then renders one frame and checks the draws recorded in
 * mc.buffers against renderers, textures and counts, and also covers Geo items, particle types and
 * model layers. The second test changes the fire gargoyle's texture name and the pillars'
 * ANIMATION values, and reads which textures the next frame draws. Each assertion reads the draws
 * of the last mc.frame call, so every frame comes after the level changes it must show.
 */
package net.mcreator.emberandicicle.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.emberandicicle.block.IscryoCaelyxpilarBlock;
import net.mcreator.emberandicicle.block.IscryoOrvahnpilarBlock;
import net.mcreator.emberandicicle.block.IscryoRykarnpilarBlock;
import net.mcreator.emberandicicle.block.IscryoSycrispilarBlock;
import net.mcreator.emberandicicle.block.IscryoYshaarpilarBlock;
import net.mcreator.emberandicicle.client.model.ModelCryoLaserShoot;
import net.mcreator.emberandicicle.client.model.ModelISIceSpikeProjectile;
import net.mcreator.emberandicicle.client.model.Modelwindslash;
import net.mcreator.emberandicicle.entity.FireGargoyleEntity;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlockEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModBlocks;
import net.mcreator.emberandicicle.init.EmberAndIcicleModEntities;
import net.mcreator.emberandicicle.init.EmberAndIcicleModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import standin.Host;

class RenderersTest {
	/**
	 * Namespace used both to keep only the mod's own items and to require that their drawn
	 * textures come from the mod.
	 */
	private static final String MOD = "ember_and_icicle";

	/**
	 * Reads each public field of the given class with a null receiver, so it expects static
	 * fields. Each field holding a RegistryObject adds the object it resolves to, and other fields
	 * are skipped. The cast to T is unchecked, so a wrong T shows up only where the list is used.
	 */
	@SuppressWarnings("unchecked")
	private static <T> List<T> registered(Class<?> init) throws IllegalAccessException {
		List<T> objects = new ArrayList<>();
		for (Field field : init.getFields())
			if (field.get(null) instanceof RegistryObject<?> object)
				objects.add((T) object.get());
		return objects;
	}

	/**
	 * Collapses the recorded draws to their distinct textures. Counts are lost, and draws without
	 * a texture add a single null.
	 */
	private static Set<ResourceLocation> drawnTextures(Minecraft mc) {
		return mc.buffers.draws.stream().map(draw -> draw.type().texture()).collect(Collectors.toSet());
	}

	@Test
	void everyEntityBlockEntityItemParticleAndLayerOfTheModIsJoined() throws IllegalAccessException {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		Minecraft mc = Minecraft.m_91087_();
		List<Entity> entities = new ArrayList<>();
		for (EntityType<?> type : RenderersTest.<EntityType<?>>registered(EmberAndIcicleModEntities.class)) {
			Entity entity = type.m_20615_(level);
			// The coordinates use the running count, so the third entity gets 6, 0, 4; this keeps
			// the entities 3 apart and away from the blocks at z = -4.
			entity.m_6034_(3 * entities.size(), 0, 4);
			level.m_7967_(entity);
			entities.add(entity);
			// The type's string labels a failing assertion, here and in the loops below.
			assertNotNull(mc.entityRenderer(entity), type.toString());
		}
		List<BlockEntity> geoBlockEntities = new ArrayList<>();
		// x is raised by 3 before each use, so blocks go at x = 3, 6, 9 and on.
		int x = 0;
		for (BlockEntityType<?> type : RenderersTest.<BlockEntityType<?>>registered(EmberAndIcicleModBlockEntities.class)) {
			// Each block entity type has its block's id; place that block.
			BlockPos pos = new BlockPos(x += 3, 0, -4);
			level.m_7731_(pos, ForgeRegistries.BLOCKS.getValue(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)).m_49966_(), 3);
			// Only Geo block entities are collected and must have a renderer; other block entity
			// types are placed but not asserted.
			if (level.m_7702_(pos) instanceof GeoBlockEntity) {
				geoBlockEntities.add(level.m_7702_(pos));
				assertNotNull(mc.blockEntityRenderer(level.m_7702_(pos)), type.toString());
			}
		}
		// Exactly 13 Geo block entities are expected, and the same 13 reappears in the item total
		// below.
		assertEquals(13, geoBlockEntities.size());
		mc.frame(0);
		// The texture set serves the per-entity check. The block count below reads the draw list
		// itself, skipping draws without a texture and draws whose what() is a GeoBone, so that it
		// can equal the number of Geo block entities.
		Set<ResourceLocation> textures = drawnTextures(mc);
		for (Entity entity : entities)
			assertTrue(textures.contains(mc.entityRenderer(entity).m_5478_(entity)), entity.toString());
		// One model drawn per Geo block entity, with a block texture.
		assertEquals(geoBlockEntities.size(), mc.buffers.draws.stream().filter(d -> d.type().texture() != null && d.type().texture().m_135815_().startsWith("textures/block/") && !(d.what() instanceof GeoBone)).count());

		// Geo items (display items and weapons) draw their own model; the armor gives its Geo armor model.
		int geoItems = 0;
		// Walks the whole item registry and keeps only GeoItems whose key is in the mod's
		// namespace.
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (!(item instanceof GeoItem) || !MOD.equals(ForgeRegistries.ITEMS.getKey(item).m_135827_()))
				continue;
			ItemStack stack = new ItemStack(item);
			// A fresh buffer source per item means each item's assertions see only that item's
			// draws.
			mc.buffers = new MultiBufferSource.BufferSource();
			// Items with a custom renderer must draw at least once in the GUI context, with every
			// texture in the mod's namespace. All others must be armor.
			if (IClientItemExtensions.of(stack).getCustomRenderer() != null) {
				mc.m_91291_().m_269128_(stack, ItemDisplayContext.GUI, 0, 0, new PoseStack(), mc.buffers, level, 0);
				assertTrue(!mc.buffers.draws.isEmpty() && drawnTextures(mc).stream().allMatch(t -> MOD.equals(t.m_135827_())), item.toString());
			} else {
				// Asks for the feet-slot armor model with a null default model; the result must be
				// a GeoArmorRenderer.
				HumanoidModel<?> armor = IClientItemExtensions.of(stack).getHumanoidArmorModel(mc.f_91074_, stack, EquipmentSlot.FEET, null);
				assertTrue(armor instanceof GeoArmorRenderer<?>, item.toString());
				// The armor is drawn into a buffer for a leather layer texture; success is judged
				// by a draw of the GeoBone named armorRightBoot, not by that texture.
				armor.m_7695_(new PoseStack(), mc.buffers.m_6299_(RenderType.m_110473_(new ResourceLocation("textures/models/armor/leather_layer_1.png"))), 0, 0, 1, 1, 1, 1);
				assertTrue(mc.buffers.draws.stream().anyMatch(d -> d.what() instanceof GeoBone bone && bone.getName().equals("armorRightBoot")), item.toString());
			}
			geoItems++;
		}
		// The mod must have exactly 20 Geo items, written as 13 + 3 + 4.
		assertEquals(13 + 3 + 4, geoItems);

		// Every registered particle type must give a non-null result from f_91061_.m_107370_ with
		// 0, 1, 0 and three zeros.
		for (SimpleParticleType type : RenderersTest.<SimpleParticleType>registered(EmberAndIcicleModParticleTypes.class))
			assertNotNull(mc.f_91061_.m_107370_(type, 0, 1, 0, 0, 0, 0), type.toString());
		// The three model layers must all be keys of roots; other layers may be there too.
		assertTrue(mc.m_167973_().roots.keySet().containsAll(List.of(ModelCryoLaserShoot.LAYER_LOCATION, ModelISIceSpikeProjectile.LAYER_LOCATION, Modelwindslash.LAYER_LOCATION)));
	}

	@Test
	void geoModelsFollowTheirAnimatableAndPillarsLightFromAnimation() {
		MinecraftServer server = Host.start();
		ServerLevel level = server.m_129783_();
		Minecraft mc = Minecraft.m_91087_();
		FireGargoyleEntity gargoyle = EmberAndIcicleModEntities.FIRE_GARGOYLE.get().m_20615_(level);
		level.m_7967_(gargoyle);
		// The texture name given here must come back as textures/entities/<name>.png in the next
		// frame.
		gargoyle.setTexture("firegargoylebosstexture2");
		mc.frame(0);
		assertTrue(drawnTextures(mc).contains(new ResourceLocation(MOD, "textures/entities/firegargoylebosstexture2.png")));

		List<Block> pillars = List.of(EmberAndIcicleModBlocks.ISCRYO_CAELYXPILAR.get(), EmberAndIcicleModBlocks.ISCRYO_ORVAHNPILAR.get(), EmberAndIcicleModBlocks.ISCRYO_RYKARNPILAR.get(),
				EmberAndIcicleModBlocks.ISCRYO_SYCRISPILAR.get(), EmberAndIcicleModBlocks.ISCRYO_YSHAARPILAR.get());
		// ANIMATION properties in the same order as the pillars, paired by index.
		List<IntegerProperty> animation = List.of(IscryoCaelyxpilarBlock.ANIMATION, IscryoOrvahnpilarBlock.ANIMATION, IscryoRykarnpilarBlock.ANIMATION, IscryoSycrispilarBlock.ANIMATION,
				IscryoYshaarpilarBlock.ANIMATION);
		// One string per ANIMATION value 0 to 3. Each pass re-places all five pillars at x = 0, 2,
		// 4, 6, 8 (y 5, z 5) with that value and renders. Then it joins the sorted distinct
		// suffixes of the pillar textures drawn that do not end in off.png, where suffix means the
		// text between the prefix and the 4-character .png.
		List<String> lit = new ArrayList<>();
		for (int value = 0; value <= 3; value++) {
			for (int i = 0; i < pillars.size(); i++)
				level.m_7731_(new BlockPos(2 * i, 5, 5), pillars.get(i).m_49966_().m_61124_(animation.get(i), value), 3);
			mc.frame(0);
			lit.add(mc.buffers.draws.stream().map(d -> d.type().texture().m_135815_()).filter(t -> t.startsWith("textures/block/puzzleispilartext") && !t.endsWith("off.png"))
					.map(t -> t.substring("textures/block/puzzleispilartext".length(), t.length() - 4)).distinct().sorted().collect(Collectors.joining()));
		}
		// Caelyx lights only at exactly 2; the other four at 2 or more.
		assertEquals(List.of("", "", "corsy", "orsy"), lit);
	}
}
