// Stand-in for GeckoLib 4 AnimationController (software.bernie.geckolib.animation): picks an animation each frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentRawAnimation;
    private State animationState = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.stateHandler = handler;
    }

    public String getName() {
        return name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    /** Starts {@code animation} unless it is already the one running; null or empty stops the controller. */
    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getStageCount() == 0) {
            stop();
            return;
        }
        if (!animation.equals(currentRawAnimation) || animationState == State.STOPPED) {
            currentRawAnimation = animation;
            animationState = State.RUNNING;
        }
    }

    public void stop() {
        currentRawAnimation = null;
        animationState = State.STOPPED;
    }

    /**
     * Host-only: one frame of this controller. Runs the handler with {@code state}; CONTINUE keeps the animation it
     * chose, STOP stops the controller. Returns the handler's answer.
     */
    public PlayState process(AnimationState<T> state) {
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP || currentRawAnimation == null) {
            stop();
        }
        return result;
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
