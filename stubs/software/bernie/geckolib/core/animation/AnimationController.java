// Stand-in for GeckoLib's AnimationController (not the real library): runs its predicate each frame and steps through the chosen animation's stages by time.
package software.bernie.geckolib.core.animation;

import java.util.function.ToDoubleFunction;

import javax.annotation.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected double transitionLength;
	protected double animationSpeed = 1;
	protected State animationState = State.STOPPED;
	@Nullable
	protected RawAnimation currentRawAnimation;
	private int stageIndex;
	private double stageStart = Double.NaN;
	private boolean needsAnimationReload;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		// The animatable argument is ignored here; GeckoLib's controller keeps it.
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = animationHandler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return animationState;
	}

	/** The stage being played (or last played), or null before any animation was set. */
	@Nullable
	public RawAnimation.Stage getCurrentAnimation() {
		return currentRawAnimation == null ? null : currentRawAnimation.getAnimationStages().get(stageIndex);
	}

	public void setAnimationSpeed(double speed) {
		this.animationSpeed = speed;
	}

	/** The next setAnimation restarts even the same animation. */
	public void forceAnimationReset() {
		needsAnimationReload = true;
	}

	public void stop() {
		animationState = State.STOPPED;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
			currentRawAnimation = animation;
			stageIndex = 0;
			stageStart = Double.NaN;
			animationState = State.TRANSITIONING;
			needsAnimationReload = false;
		}
	}

	/** Host: one frame at the given animation tick: the predicate runs, then the current stage moves on; lengths gives an animation's length in ticks. */
	public void process(AnimationState<T> state, double tick, ToDoubleFunction<String> lengths) {
		if (stateHandler.handle(state.withController(this)) == PlayState.STOP || currentRawAnimation == null) {
			animationState = State.STOPPED;
			return;
		}
		// Only stage timing is tracked; no keyframes reach the bones, unlike GeckoLib.
		if (Double.isNaN(stageStart))
			stageStart = tick;
		double elapsed = (tick - stageStart) * animationSpeed;
		if (animationState == State.TRANSITIONING) {
			if (elapsed < transitionLength)
				return;
			stageStart = tick;
			elapsed = 0;
		} else if (animationState == State.PAUSED) {
			return;
		}
		animationState = State.RUNNING;
		RawAnimation.Stage stage = getCurrentAnimation();
		if (elapsed < lengths.applyAsDouble(stage.animationName()))
			return;
		switch (stage.loopType()) {
			case LOOP -> stageStart = tick;
			case HOLD_ON_LAST_FRAME -> animationState = State.PAUSED;
			default -> {
				if (stageIndex + 1 < currentRawAnimation.getAnimationStages().size()) {
					stageIndex++;
					stageStart = tick;
				} else {
					animationState = State.STOPPED;
				}
			}
		}
	}
}
