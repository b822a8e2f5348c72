// Stand-in for Minecraft 1.21.1 PacketByteBuf (class_2540): a growable byte buffer instead of Netty's.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // Reads use a copy of the bytes made at the first read, so later writes stay unread,
        // unlike Netty's buffer.
        if (in == null) in = new DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface Write { void run() throws IOException; }
    private interface Read<T> { T run() throws IOException; }

    private class_2540 write(Write w) {
        try { w.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    private <T> T read(Read<T> r) {
        try { return r.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public class_2540 writeBoolean(boolean v) { return write(() -> out.writeBoolean(v)); }
    public boolean readBoolean() { return read(() -> in().readBoolean()); }
    public class_2540 writeLong(long v) { return write(() -> out.writeLong(v)); }
    public long readLong() { return read(() -> in().readLong()); }

    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) {
            int b = (v & 0x7F) | 0x80;
            write(() -> out.writeByte(b));
            v >>>= 7;
        }
        int last = v;
        return write(() -> out.writeByte(last));
    }

    public int method_10816() {
        int value = 0;
        // No five-byte cap, unlike Minecraft, which throws.
        for (int shift = 0; ; shift += 7) {
            int b = read(() -> in().readUnsignedByte());
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
}
