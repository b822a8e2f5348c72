// Stand-in for Minecraft 1.21.1 Camera (class_4184).
package net.minecraft;

public class class_4184 {
    private class_243 pos = class_243.field_1353;

    /** update: first person, at the focused entity's eyes. */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView,
                             float tickDelta) {
        pos = new class_243(focusedEntity.method_23317(), focusedEntity.method_23320(), focusedEntity.method_23321());
    }

    public class_243 method_19326() {
        return pos;
    }
}
