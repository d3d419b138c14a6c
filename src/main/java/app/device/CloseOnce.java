/*
 * Shared AutoCloseable whose close only sets a flag; repeated calls change nothing further.
 */
package app.device;

public final class CloseOnce implements AutoCloseable {
    public static final CloseOnce INSTANCE = new CloseOnce();
    public boolean closed;

    @Override
    public final void close() {
        if (!this.closed) {
            this.closed = true;
        }
    }
}
