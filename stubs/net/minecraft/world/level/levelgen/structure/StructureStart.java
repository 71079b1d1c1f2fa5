// Stand-in for Minecraft's StructureStart (not the real game): one placed structure and the box it fills.
package net.minecraft.world.level.levelgen.structure;

import javax.annotation.Nullable;

public class StructureStart {
	public static final StructureStart f_73561_ = new StructureStart(null, new BoundingBox(0, 0, 0, 0, 0, 0));
	@Nullable
	private final Structure structure;
	private final BoundingBox box;

	public StructureStart(@Nullable Structure structure, BoundingBox box) {
		this.structure = structure;
		this.box = box;
	}

	public Structure m_226861_() {
		return structure;
	}

	public BoundingBox m_73601_() {
		return box;
	}

	public boolean m_73603_() {
		return this != f_73561_;
	}
}
