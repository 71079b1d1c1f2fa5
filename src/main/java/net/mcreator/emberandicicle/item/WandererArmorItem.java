/*
 * GeckoLib armor item. Each instance gets its slot type from the constructor and shares one static
 * material for durability, defense and other stats. On the client a single lazily built renderer
 * supplies the worn model, posed anew for each wearer and slot. No animation controllers are
 * registered, so the animatable cache only serves the renderer.
 */
package net.mcreator.emberandicicle.item;

import java.util.function.Consumer;

import net.mcreator.emberandicicle.client.renderer.WandererArmorArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The four Wanderer armor pieces share this class and one material; they are drawn by
 * WandererArmorArmorRenderer.
 */
public class WandererArmorItem extends ArmorItem implements GeoItem {
	/**
	 * Shared by all four pieces, so a change here affects the whole set.
	 */
	private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
		@Override
		public int m_266425_(ArmorItem.Type type) {
			// Durability is given directly per piece, not as a multiplier: a helmet takes 275
			// points of wear.
			return switch (type) {
				case HELMET -> 275;
				case CHESTPLATE -> 400;
				case LEGGINGS -> 375;
				case BOOTS -> 325;
			};
		}

		@Override
		public int m_7366_(ArmorItem.Type type) {
			// A full set gives 2 + 6 + 5 + 2 = 15 armor points.
			return switch (type) {
				case HELMET, BOOTS -> 2;
				case CHESTPLATE -> 6;
				case LEGGINGS -> 5;
			};
		}

		@Override
		public int m_6646_() {
			// Enchantability 15.
			return 15;
		}

		@Override
		public SoundEvent m_7344_() {
			return SoundEvents.f_11675_;
		}

		@Override
		public Ingredient m_6230_() {
			// An empty ingredient, so no material repairs these pieces in an anvil.
			return Ingredient.m_151265_();
		}

		// The material name.
		@Override
		public String m_6082_() {
			return "wanderer_armor";
		}

		@Override
		public float m_6651_() {
			// Each piece adds 1.0 armor toughness.
			return 1.0F;
		}

		@Override
		public float m_6649_() {
			// No knockback resistance.
			return 0.0F;
		}
	};
	/**
	 * GeckoLib keeps per-instance animation state here, keyed to this item.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public WandererArmorItem(ArmorItem.Type type, Item.Properties properties) {
		super(MATERIAL, type, properties);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		// Client-only hook; the renderer field lives in this extension instance, so one renderer
		// serves every piece of this item.
		consumer.accept(new IClientItemExtensions() {
			private WandererArmorArmorRenderer renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				// Made on first use, then posed for the wearer and slot each time.
				if (this.renderer == null)
					this.renderer = new WandererArmorArmorRenderer();
				// prepForRender must run before the renderer is returned, because the same
				// renderer is reused for every entity and slot.
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	/**
	 * Empty: the armor registers no animations.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
