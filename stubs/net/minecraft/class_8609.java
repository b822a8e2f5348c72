// Stand-in for Minecraft 1.21.1 ServerCommonNetworkHandler (class_8609).
package net.minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class class_8609 {
    private static final Logger field_45014 = LoggerFactory.getLogger("ServerCommonNetworkHandler");

    /** Host-only: no connection here; packets go nowhere. */
    protected class_8609() {
    }

    /** sendPacket: nothing receives packets in-process; they are only logged (debug). */
    public void method_14364(class_2596<?> packet) {
        field_45014.debug("packet {}", packet);
    }
}
