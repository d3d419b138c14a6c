package cache;

import kotlin.jvm.functions.Function0;

/**
 * A value its factory makes on first use; later calls get the same value.
 */
public final class CacheHolder {
    private final Function0<?> factory;
    private Object value;
    private boolean made;

    public CacheHolder(Function0<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (!made) {
            value = factory.invoke();
            made = true;
        }
        return value;
    }
}
