// Stand-in for Minecraft 1.21.1 TrackedData (class_2940).
package net.minecraft;

/** A key into an entity's DataTracker: an id and the handler of its value type. */
public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2940<?> other && this.comp_2327 == other.comp_2327);
    }

    @Override
    public int hashCode() {
        return this.comp_2327;
    }

    @Override
    public String toString() {
        return "<entity data: " + this.comp_2327 + ">";
    }
}
