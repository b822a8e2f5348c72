// Stand-in for Minecraft 1.21.1 ButtonWidget (class_4185).
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    protected final class_4241 field_22767;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.field_22767 = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /** render: a grey box (lighter under the mouse) with the message in the middle. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1,
                method_25405(mouseX, mouseY) ? 0xFF8C8C8C : 0xFF6F6F6F);
        class_327 font = class_310.method_1551().field_1772;
        String text = message.getString();
        context.method_51433(font, text, x + (width - font.method_1727(text)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    /** mouseClicked: a left click on the button presses it. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // There is no active or visible check and no click sound here, unlike Minecraft, which
        // ignores an inactive or hidden button and plays the button sound on a press.
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        field_22767.onPress(this);
        return true;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        // This tests bounds only, while Minecraft's also requires the button to be active and
        // visible.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    // Stand-in for Minecraft 1.21.1 ButtonWidget.PressAction (class_4185.class_4241).
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    // Stand-in for Minecraft 1.21.1 ButtonWidget.Builder (class_4185.class_7840).
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
