/*
 * Base for typed boxes backed by a ByteBuffer; size() is the limit of get().
 */
package app.mp4;

import java.nio.ByteBuffer;

public abstract class Box {
    public abstract String getType();
    public abstract void parse(ByteBuffer byteBuffer);
    public abstract ByteBuffer get();

    public int  size() {
        return get().limit();
    }
}
