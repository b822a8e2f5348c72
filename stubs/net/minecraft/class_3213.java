// Stand-in for Minecraft 1.21.1 ServerBossBar (class_3213).
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** A boss bar on the server, shown to the players added to it (the entity adds those tracking it). */
public class class_3213 extends class_1259 {
    private final Set<class_3222> field_13913 = new LinkedHashSet<>();
    private final Set<class_3222> field_13914 = Collections.unmodifiableSet(this.field_13913);

    public class_3213(class_2561 displayName, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(UUID.randomUUID(), displayName, color, style);
    }

    /** addPlayer: the player is sent the bar (the host keeps it in the player's bossBars). */
    public void method_14088(class_3222 player) {
        this.field_13913.add(player);
        player.bossBars.add(this);
    }

    public void method_14089(class_3222 player) {
        this.field_13913.remove(player);
        player.bossBars.remove(this);
    }

    public Collection<class_3222> method_14092() {
        return this.field_13914;
    }

    @Override
    public String toString() {
        return "ServerBossBar{" + this.method_5414().getString() + ", " + Math.round(this.method_5412() * 100.0F) + "%, "
                + this.method_5420().method_5421() + ", players=" + this.field_13913.size() + "}";
    }
}
