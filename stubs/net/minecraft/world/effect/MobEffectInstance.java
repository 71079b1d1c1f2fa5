// Stand-in for Minecraft's MobEffectInstance (not the real game): an effect with duration, amplifier and flags, ticking down on its entity.
package net.minecraft.world.effect;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
	public static final int f_267443_ = -1;
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;
	private List<ItemStack> curativeItems;

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}

	public int m_19564_() {
		return amplifier;
	}

	public boolean m_19571_() {
		return ambient;
	}

	public boolean m_19572_() {
		return visible;
	}

	public boolean m_19575_() {
		return showIcon;
	}

	public boolean m_267633_() {
		return duration == f_267443_;
	}

	public String m_19576_() {
		return effect.m_19481_();
	}

	/** Takes over a stronger, or as strong and longer, instance of the same effect (its flags too); true if it did. */
	public boolean m_19558_(MobEffectInstance other) {
		// A weaker, or equally strong but not longer, instance changes nothing here; the game
		// still copies its flags and keeps a weaker, longer one hidden.
		if (other.amplifier < amplifier || other.amplifier == amplifier && !longer(other.duration, duration))
			return false;
		amplifier = other.amplifier;
		duration = other.duration;
		ambient = other.ambient;
		visible = other.visible;
		showIcon = other.showIcon;
		return true;
	}

	private static boolean longer(int a, int b) {
		return a == f_267443_ ? b != f_267443_ : b != f_267443_ && a > b;
	}

	/** Applies the effect when its tick is due, counts down; false once it has run out. */
	public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
		// onExpire never runs here; the game runs it when a hidden weaker instance takes over.
		if (duration > 0 || m_267633_()) {
			int tick = m_267633_() ? entity.f_19797_ : duration;
			if (effect.m_6584_(tick, amplifier))
				effect.m_6742_(entity, amplifier);
			if (!m_267633_())
				--duration;
		}
		return duration > 0 || m_267633_();
	}

	public List<ItemStack> getCurativeItems() {
		if (curativeItems == null)
			curativeItems = effect.getCurativeItems();
		return curativeItems;
	}

	public boolean isCurativeItem(ItemStack stack) {
		return getCurativeItems().stream().anyMatch(cure -> cure.m_41720_() == stack.m_41720_());
	}

	public CompoundTag m_19555_(CompoundTag tag) {
		tag.m_128359_("forge:id", ForgeRegistries.MOB_EFFECTS.getKey(effect).toString());
		tag.m_128405_("Amplifier", amplifier);
		tag.m_128405_("Duration", duration);
		tag.m_128379_("Ambient", ambient);
		tag.m_128379_("ShowParticles", visible);
		tag.m_128379_("ShowIcon", showIcon);
		return tag;
	}

	public static MobEffectInstance m_19560_(CompoundTag tag) {
		MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("forge:id")));
		return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"), tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
	}

	@Override
	public int compareTo(MobEffectInstance other) {
		// Longest duration first and infinite last, with nothing else weighed; the game sorts
		// shorter first and also weighs ambient and the effect.
		return Integer.compare(other.duration, duration);
	}

	@Override
	public String toString() {
		return m_19576_() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
