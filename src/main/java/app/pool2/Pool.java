/*
 * Contract for pools that hand out instances, take them back and can be closed.
 */
package app.pool2;

public interface Pool extends AutoCloseable {
    Object acquire();

    void release(Object instance);
}
