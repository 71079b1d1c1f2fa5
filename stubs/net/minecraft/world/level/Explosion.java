// Stand-in for Minecraft's Explosion (not the real game): hurts and pushes entities within twice its radius and, when it breaks blocks, removes the blocks within its radius.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final double x, y, z;
	private final float radius;
	private final boolean breaksBlocks;
	private final List<BlockPos> toBlow = new ArrayList<>();
	/** Host: the entities the explosion hurt. */
	public final List<Entity> hitEntities = new ArrayList<>();

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.breaksBlocks = breaksBlocks;
	}

	public List<BlockPos> m_46081_() {
		return toBlow;
	}

	/** Collects the blocks, posts ExplosionEvent.Detonate, then hurts and pushes the entities. */
	public void m_46061_() {
		int r = (int) Math.ceil(radius);
		if (breaksBlocks)
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++) {
						BlockPos pos = BlockPos.m_274561_(x + dx, y + dy, z + dz);
						// Unlike Minecraft, blast resistance is ignored: any breakable block in
						// the sphere goes.
						if (dx * dx + dy * dy + dz * dz <= radius * radius && !level.m_8055_(pos).m_60795_() && level.m_8055_(pos).m_60800_(level, pos) >= 0)
							toBlow.add(pos);
					}
		double reach = radius * 2;
		List<Entity> entities = level.m_45933_(source, new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1));
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, entities));
		for (Entity entity : entities) {
			if (entity.m_6128_())
				continue;
			double dx = entity.m_20185_() - x, dy = entity.m_20188_() - y, dz = entity.m_20189_() - z;
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double impact = 1 - distance / reach;
			if (impact <= 0 || distance == 0)
				continue;
			// Minecraft also scales impact by the entity's exposure, so blocks never shield here.
			entity.m_6469_(level.m_269111_().m_269036_(source, source), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
			entity.m_20256_(entity.m_20184_().m_82520_(dx / distance * impact, dy / distance * impact, dz / distance * impact));
			hitEntities.add(entity);
		}
	}

	/** Breaks the collected blocks, dropping their loot. */
	public void m_46075_(boolean effects) {
		for (BlockPos pos : toBlow)
			level.m_46961_(pos, true);
	}
}
