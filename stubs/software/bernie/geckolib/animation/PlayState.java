// Stand-in for GeckoLib 4 PlayState (software.bernie.geckolib.animation).
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
