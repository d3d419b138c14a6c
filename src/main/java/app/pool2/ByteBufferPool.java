/*
 * Pool of heap ByteBuffers of 4098 bytes. create allocates a new buffer. reset prepares a buffer
 * for reuse. validate rejects any buffer of the wrong size or any direct buffer. 2048 goes to
 * AbstractPool unchanged.
 */
package app.pool2;

import app.callbacks2.MultiHandler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends AbstractPool {
    public final int buffer;

    @Override
    public final void validate(Object instance) {
        java.nio.ByteBuffer buffer = (java.nio.ByteBuffer) instance;
        buffer.getClass();
        int cap = buffer.capacity();
        // Only non-direct buffers whose capacity is exactly 4098 pass. Anything else goes to
        // MultiHandler.failIllegalState.
        if (cap == this.buffer) {
            if (!buffer.isDirect()) {
                return;
            }
            MultiHandler.failIllegalState("Check failed.");
            return;
        }
        MultiHandler.failIllegalState("Check failed.");
    }

    @Override
    public final Object reset(Object instance) {
        java.nio.ByteBuffer buffer = (java.nio.ByteBuffer) instance;
        ((Buffer) buffer).clear();
        // clear resets position to 0 and limit to capacity without zeroing the bytes. Order
        // returns to BIG_ENDIAN in case a user changed it.
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer;
    }

    @Override
    public final Object create() {
        // allocate gives a heap buffer, so new buffers pass validate's isDirect check.
        ByteBuffer buffer = ByteBuffer.allocate(this.buffer);
        buffer.getClass();
        return buffer;
    }

    public ByteBufferPool() {
        super(2048);
        this.buffer = 4098;
    }
}
