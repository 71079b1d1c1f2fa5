// Stand-in for GeckoLib's GeoModel (not the real library): an animatable's geometry, texture and animation resources; runs its controllers for a frame.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	/** Animation length used when no animation file on the class path gives one: one second. */
	public static final double DEFAULT_ANIMATION_TICKS = 20;
	private static final Map<ResourceLocation, JsonObject> FILES = new ConcurrentHashMap<>();
	private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public RenderType getRenderType(T animatable, ResourceLocation texture) {
		return RenderType.m_110458_(texture);
	}

	/** The model's bones as the geometry file names them (name and parent only); no bones if the file is not on the class path. */
	public BakedGeoModel getBakedModel(ResourceLocation location) {
		// A missing geometry file gives a model with no bones here; GeckoLib throws instead.
		return BAKED.computeIfAbsent(location, GeoModel::bake);
	}

	/** Runs every controller of the animatable's instance for this frame. */
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
		double tick = animatable.getTick(animatable) + animationState.getPartialTick();
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.process(animationState, tick, name -> animationLength(animatable, name));
	}

	/** Host: an animation's length in ticks, from the animation file when it is on the class path. */
	public double animationLength(T animatable, String name) {
		JsonObject animations = read(getAnimationResource(animatable)).getAsJsonObject("animations");
		JsonObject animation = animations == null ? null : animations.getAsJsonObject(name);
		// A missing animation file gives one second here, where GeckoLib throws.
		return animation != null && animation.has("animation_length") ? animation.get("animation_length").getAsDouble() * 20 : DEFAULT_ANIMATION_TICKS;
	}

	private static JsonObject read(ResourceLocation location) {
		return FILES.computeIfAbsent(location, l -> {
			InputStream in = GeoModel.class.getClassLoader().getResourceAsStream("assets/" + l.m_135827_() + "/" + l.m_135815_());
			if (in == null)
				return new JsonObject();
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(reader).getAsJsonObject();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	private static BakedGeoModel bake(ResourceLocation location) {
		List<GeoBone> top = new ArrayList<>();
		Map<String, GeoBone> byName = new HashMap<>();
		JsonArray geometry = read(location).getAsJsonArray("minecraft:geometry");
		JsonArray bones = geometry == null || geometry.isEmpty() ? null : geometry.get(0).getAsJsonObject().getAsJsonArray("bones");
		for (JsonElement element : bones == null ? new JsonArray() : bones) {
			JsonObject json = element.getAsJsonObject();
			GeoBone parent = json.has("parent") ? byName.get(json.get("parent").getAsString()) : null;
			GeoBone bone = new GeoBone(parent, json.get("name").getAsString(), false, null, false, false);
			byName.put(bone.getName(), bone);
			(parent == null ? top : parent.getChildBones()).add(bone);
		}
		return new BakedGeoModel(top);
	}
}
