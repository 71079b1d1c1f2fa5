// Stand-in for GeckoLib's GeoBone (not the real library): a named bone of a baked model, with its children and a hidden flag.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class GeoBone {
	private final String name;
	private final List<GeoBone> children = new ArrayList<>();
	private boolean hidden;

	public GeoBone(@Nullable GeoBone parent, String name, Boolean mirror, @Nullable Double inflate, @Nullable Boolean dontRender, @Nullable Boolean reset) {
		// Ignores parent, mirror, inflate and reset, which GeckoLib's GeoBone keeps.
		this.name = name;
		this.hidden = Boolean.TRUE.equals(dontRender);
	}

	public String getName() {
		return name;
	}

	public List<GeoBone> getChildBones() {
		return children;
	}

	public boolean isHidden() {
		return hidden;
	}

	/** A hidden bone is not drawn, nor are its children. */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public String toString() {
		return "GeoBone[" + name + "]";
	}
}
