// Stand-in for Minecraft 1.21.1 Random (class_5819).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        // Unlike Minecraft's create, which returns the game's own generator, this wraps
        // java.util.Random, so its number sequences differ from the game's.
        return new JavaRandom(new java.util.Random());
    }

    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();

    /** nextBetween: min..max, both included. */
    default int method_39332(int min, int max) {
        return method_43048(max - min + 1) + min;
    }

    /** Host implementation over java.util.Random. */
    final class JavaRandom implements class_5819 {
        private final java.util.Random random;

        JavaRandom(java.util.Random random) {
            this.random = random;
        }

        @Override
        public int method_43048(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long method_43055() {
            return random.nextLong();
        }

        @Override
        public boolean method_43056() {
            return random.nextBoolean();
        }

        @Override
        public float method_43057() {
            return random.nextFloat();
        }

        @Override
        public double method_43058() {
            return random.nextDouble();
        }

        @Override
        public double method_43059() {
            return random.nextGaussian();
        }
    }
}
