package net.mcreator.emberandicicle.utils;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shared boss rules: the per-hit damage cap, health scaling with the number of players, passive
 * healing and the boss music loop.
 */
public class BossCombatUtils {
	/** Players counted for health scaling stand within this many blocks of the boss. */
	private static final double SCALING_RANGE = 64.0;
	/** Ticks without a live target after which the music stops. */
	private static final int MUSIC_GRACE_TICKS = 100;

	/** How much of its max health a boss can lose to one hit. */
	public enum BossTier {
		/**
		 * Each tier is a fraction of max health: NORMAL lets a 300-health boss lose at most 21 per
		 * hit.
		 */
		EASY(0.10F), NORMAL(0.07F), HARD(0.05F);

		private final float maxHitShare;

		BossTier(float maxHitShare) {
			this.maxHitShare = maxHitShare;
		}
	}

	/** The damage, lowered to the tier's share of max health: EASY on 300 health caps a hit at 30. */
	public static float applyDamageCap(LivingEntity entity, float amount, BossTier tier) {
		// The cap uses the current max health, so it rises with player scaling: EASY at 420 caps a
		// hit at 42.
		return Math.min(amount, entity.m_21233_() * tier.maxHitShare);
	}

	/**
	 * Sets max health to baseHealth plus perPlayerBonus of it for each player beyond the first,
	 * counting the most players ever seen (never fewer), and keeps the health share. Two players
	 * on a 300 base with 0.4 give 420. Returns the player count used.
	 */
	public static int updateBossHealthScaling(Mob mob, double baseHealth, int maxPlayersSeen, double perPlayerBonus) {
		// Players are searched in the boss box grown 64 blocks on every side, so the corners reach
		// past 64.
		List<Player> players = mob.m_9236_().m_45976_(Player.class, mob.m_20191_().m_82400_(SCALING_RANGE));
		// Dead players are not counted.
		int count = (int) players.stream().filter(p -> p.m_6084_() && !p.m_5833_() && !p.m_7500_()).count();
		// This is at least 1 and never below maxPlayersSeen. Pass the returned count back in so
		// the health never shrinks after players leave.
		int seen = Math.max(Math.max(1, maxPlayersSeen), count);
		AttributeInstance maxHealth = mob.m_21051_(Attributes.f_22276_);
		double scaled = baseHealth * (1.0 + perPlayerBonus * (seen - 1));
		// Health is rewritten only when the value changes, so it is not rescaled every tick.
		if (maxHealth != null && maxHealth.m_22115_() != scaled) {
			// The share is taken before the change: 150 of 300 becomes 210 of 420.
			float share = mob.m_21223_() / mob.m_21233_();
			maxHealth.m_22100_(scaled);
			mob.m_21153_(share * mob.m_21233_());
		}
		return seen;
	}

	/** Heals the living boss by amount every interval ticks while it is hurt. */
	public static void handlePassiveHealing(Mob mob, int tick, int interval, float amount) {
		// interval must be positive, since an interval of zero throws ArithmeticException on the
		// modulo.
		if (tick % interval == 0 && mob.m_6084_() && mob.m_21223_() < mob.m_21233_())
			mob.m_5634_(amount);
	}

	/**
	 * Runs the boss track on the RECORDS source: it starts (if no other boss holds the music) when
	 * the boss has a live target, plays again every trackTicks while the fight goes on, and stops
	 * for everyone once the boss dies or has had no target for MUSIC_GRACE_TICKS. The timer counts
	 * the ticks left in the track and is 0 while no music plays. Returns the new timer.
	 */
	public static int handleBossMusic(Mob mob, int timer, int trackTicks, String soundName, int noTargetTimer) {
		if (!(mob.m_9236_() instanceof ServerLevel level))
			return timer;
		// Only a running track (timer not 0) is stopped, so this happens once per track.
		if (timer != 0 && (!mob.m_6084_() || noTargetTimer >= MUSIC_GRACE_TICKS)) {
			// The track was played to the world, so every player is told to stop it on the record
			// channel.
			level.m_7654_().m_129892_().m_230957_(mob.m_20203_().m_81325_(4).m_81324_(), "stopsound @a record ember_and_icicle:" + soundName);
			stopMusic(level, mob);
			return 0;
		}
		// Mid-track the timer only counts down; the music is checked again once it reaches 1.
		if (timer > 1)
			return timer - 1;
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ember_and_icicle", soundName));
		boolean fighting = mob.m_6084_() && mob.m_5448_() != null && mob.m_5448_().m_6084_();
		// The claim comes last so a boss with no fight or no sound never takes the music.
		if (fighting && sound != null && BossMusicManager.claimMusic(level, mob)) {
			level.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), sound, SoundSource.RECORDS, 4.0F, 1.0F);
			// The tag marks a boss that holds the music, and stopMusic removes it.
			mob.m_20049_("BossMusicPlaying");
			return trackTicks;
		}
		// The track ran out with no fight going on.
		if (timer != 0)
			stopMusic(level, mob);
		return 0;
	}

	/**
	 * Releasing and untagging happen together so the claim and the tag never disagree.
	 */
	private static void stopMusic(ServerLevel level, Mob mob) {
		BossMusicManager.releaseMusic(level, mob);
		mob.m_20137_("BossMusicPlaying");
	}
}
