// Stand-in for Minecraft 1.21.1 WorldChunk (class_2818).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_2818 extends class_2791 implements AttachmentTarget {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    /**
     * The world is ignored here; Minecraft's WorldChunk keeps it.
     */
    public class_2818(class_1937 world, class_1923 pos) {
        super(pos);
    }

    @Override
    public Map<AttachmentType<?>, Object> fabric_getAttachments() {
        return attachments;
    }
}
