// Stand-in for Minecraft's StructureManager (not the real game): the structure starts placed in a level (the host places them; nothing generates).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
	/** The placed starts. */
	public final List<StructureStart> starts = new ArrayList<>();

	/** The start of that structure whose box holds the position, or the invalid start. */
	public StructureStart m_220524_(BlockPos pos, Structure structure) {
		for (StructureStart start : starts)
			if (start.m_226861_() == structure && start.m_73601_().m_71051_(pos))
				return start;
		return StructureStart.f_73561_;
	}
}
