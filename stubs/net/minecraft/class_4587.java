// Stand-in for Minecraft 1.21.1 MatrixStack (class_4587).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().position.translate(x, y, z);
    }

    /** scale (normals by the inverse when not uniform) */
    public void method_22905(float x, float y, float z) {
        class_4665 entry = stack.peek();
        entry.position.scale(x, y, z);
        // Equal-size scales of mixed sign, such as (-2, 2, 2), get the inverse scale here;
        // Minecraft's only flips the normal's signs.
        if (x != y || y != z) entry.normal.scale(1.0f / x, 1.0f / y, 1.0f / z);
        else if (x < 0.0f) entry.normal.scale(-1.0f);
    }

    public void method_22907(Quaternionf rotation) {
        class_4665 entry = stack.peek();
        entry.position.rotate(rotation);
        entry.normal.rotate(rotation);
    }

    public void method_22903() {
        class_4665 top = stack.peek();
        stack.push(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal)));
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    // Stand-in for Minecraft 1.21.1 MatrixStack.Entry (class_4587.class_4665).
    public static final class class_4665 {
        final Matrix4f position;
        final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        public Matrix4f method_23761() {
            return position;
        }

        public Matrix3f method_23762() {
            return normal;
        }
    }
}
