// Stand-in for Minecraft 1.21.1 EntityView (class_1924).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    /** getOtherEntities: every entity but the given one whose box intersects the box (predicate may be null). */
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);

    List<? extends class_1657> method_18456();

    default <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        return method_8390(entityClass, box, (T entity) -> !entity.method_7325());
    }

    /** getClosestPlayer: the nearest non-spectator player, within maxDistance (negative: any distance). */
    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = Double.MAX_VALUE;
        for (class_1657 player : method_18456()) {
            if (player.method_7325()) continue;
            double d = player.method_5858(entity);
            if ((maxDistance < 0.0 || d < maxDistance * maxDistance) && d < best) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }
}
