/*
 * Pairs a ByteBuffer with an int version number; both final fields are set once by the
 * constructor.
 */
package media.container;

import java.nio.ByteBuffer;

public final class BufferChunk {

    public final ByteBuffer data;
    public final int version;

    public BufferChunk(int version, ByteBuffer data) {
        this.version = version;
        this.data = data;
    }
}
