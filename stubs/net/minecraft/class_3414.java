// Stand-in for Minecraft 1.21.1 SoundEvent (class_3414).
package net.minecraft;

public class class_3414 {
    private static final float DEFAULT_DISTANCE_TO_TRAVEL = 16.0f;

    private final class_2960 field_14533;
    private final float field_38690;
    private final boolean field_38691;

    private class_3414(class_2960 id, float distanceToTravel, boolean staticDistance) {
        this.field_14533 = id;
        this.field_38690 = distanceToTravel;
        this.field_38691 = staticDistance;
    }

    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id, DEFAULT_DISTANCE_TO_TRAVEL, false);
    }

    public static class_3414 method_47909(class_2960 id, float distanceToTravel) {
        return new class_3414(id, distanceToTravel, true);
    }

    public class_2960 method_14833() {
        return field_14533;
    }

    /** getDistanceToTravel(volume). */
    public float method_43044(float volume) {
        return field_38691 ? field_38690 : (volume > 1.0f ? DEFAULT_DISTANCE_TO_TRAVEL * volume : DEFAULT_DISTANCE_TO_TRAVEL);
    }

    @Override
    public String toString() {
        return "SoundEvent[" + field_14533 + "]";
    }
}
