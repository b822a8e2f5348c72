// Stand-in for GeckoLib 4 RawAnimation (software.bernie.geckolib.animation): a named sequence of animation stages.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        animationList.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        animationList.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return animationList;
    }

    public int getStageCount() {
        return animationList.size();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation other && other.animationList.equals(animationList);
    }

    @Override
    public int hashCode() {
        return animationList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (Stage stage : animationList) {
            b.append(b.isEmpty() ? "" : " -> ").append(stage.animationName()).append(stage.loop() ? " (loop)" : "");
        }
        return b.toString();
    }

    /** One stage: the animation's name in the .animation.json and whether it loops (host-only shape). */
    public record Stage(String animationName, boolean loop) {
    }
}
