// Stand-in for Minecraft 1.21.1 BlockState (class_2680).
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> propertyMap) {
        super(block, propertyMap);
    }

    /** "&lt;block id&gt;[name=value,...]", e.g. "solrovan:meteor_core[active=true]". */
    @Override
    public String toString() {
        // Minecraft writes the block as Block{id} instead.
        return class_7923.field_41175.method_10221(method_26204()) + propertiesString();
    }
}
