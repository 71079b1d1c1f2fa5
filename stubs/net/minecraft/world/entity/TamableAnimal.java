// Stand-in for Minecraft's TamableAnimal (not the real game): owner UUID, tame flag and ordered-to-sit, saved as Owner/Sitting.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	@Nullable
	private UUID ownerUUID;
	private boolean tame, orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Nullable
	public UUID m_21805_() {
		return this.ownerUUID;
	}

	public void m_21816_(@Nullable UUID uuid) {
		this.ownerUUID = uuid;
	}

	// getOwner: the owning player in this level, if present
	@Nullable
	public LivingEntity m_269323_() {
		if (this.ownerUUID == null)
			return null;
		for (Player p : this.m_9236_().m_6907_())
			if (this.ownerUUID.equals(p.m_20148_()))
				return p;
		return null;
	}

	// isOwnedBy
	public boolean m_21830_(LivingEntity e) {
		return e != null && e == this.m_269323_();
	}

	public boolean m_21824_() {
		return this.tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	// tame(player)
	public void m_21828_(Player player) {
		// Sets only the tame flag and the owner here, unlike the game, which also fires the
		// tame-animal advancement trigger when the player is a server player.
		this.m_7105_(true);
		this.m_21816_(player.m_20148_());
	}

	// isOrderedToSit / setOrderedToSit / isInSittingPose / setInSittingPose
	public boolean m_21827_() {
		return this.orderedToSit;
	}

	public void m_21839_(boolean sit) {
		this.orderedToSit = sit;
	}

	public void m_21837_(boolean sitting) { // setInSittingPose: nothing here reads it
	}

	// wantsToAttack(target, owner)
	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		return true;
	}

	// canAttack: never the owner
	@Override
	public boolean m_6779_(LivingEntity target) {
		return !this.m_21830_(target) && super.m_6779_(target);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (this.ownerUUID != null)
			tag.m_128362_("Owner", this.ownerUUID);
		tag.m_128379_("Sitting", this.orderedToSit);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Owner")) {
			this.ownerUUID = tag.m_128342_("Owner");
			this.tame = true;
		}
		this.orderedToSit = tag.m_128471_("Sitting");
	}
}
