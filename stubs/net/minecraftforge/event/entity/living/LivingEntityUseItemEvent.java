// Stand-in for Forge's LivingEntityUseItemEvent (not the real Forge): start, each tick, stop and finish of using an item.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private int duration;

	/**
	 * The item is dropped here; Forge keeps it for getItem.
	 */
	private LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
		super(entity);
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/** Use begins; cancelling (or a duration of 0) keeps the item from being used. */
	public static class Start extends LivingEntityUseItemEvent {
		public Start(LivingEntity entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	/** Each tick of use; the remaining ticks may be changed, cancelling stops the use. */
	public static class Tick extends LivingEntityUseItemEvent {
		public Tick(LivingEntity entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	/** The item is let go of before use finished; cancelling skips the item's release action. */
	public static class Stop extends LivingEntityUseItemEvent {
		public Stop(LivingEntity entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	/** Use finished, with the resulting stack. */
	public static class Finish extends LivingEntityUseItemEvent {
		/**
		 * Final here; Forge has setResultStack.
		 */
		private final ItemStack result;

		public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}

		public ItemStack getResultStack() {
			return result;
		}
	}
}
