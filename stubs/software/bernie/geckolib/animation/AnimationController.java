// Stand-in for GeckoLib 4 AnimationController (software.bernie.geckolib.animation): picks an animation each frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected int transitionLength;
    private RawAnimation currentRawAnimation;
    private State animationState = State.STOPPED;
    private double lastTick;
    private double animationStartTick;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = handler;
    }

    public String getName() {
        return name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public State getAnimationState() {
        return animationState;
    }

    /** Starts {@code animation} unless it is already the one running; null or empty stops the controller. */
    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getStageCount() == 0) {
            stop();
            return;
        }
        if (!animation.equals(currentRawAnimation) || animationState == State.STOPPED) {
            currentRawAnimation = animation;
            animationStartTick = lastTick;
            animationState = State.RUNNING;
        }
    }

    public void stop() {
        currentRawAnimation = null;
        animationState = State.STOPPED;
    }

    /**
     * Host-only: one frame of this controller. Runs the handler with {@code state} (its animationTick is the
     * current tick); CONTINUE keeps the animation it chose, STOP stops the controller. Returns the handler's answer.
     */
    public PlayState process(AnimationState<T> state) {
        lastTick = state.animationTick;
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP || currentRawAnimation == null) {
            stop();
        }
        return result;
    }

    /** Host-only: the tick at which the current animation started (to find the frame to show). */
    public double getAnimationStartTick() {
        return animationStartTick;
    }

    /** Host-only: the transition length in ticks given at construction. */
    public int getTransitionLength() {
        return transitionLength;
    }

    public enum State {
        RUNNING,
        STOPPED
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
