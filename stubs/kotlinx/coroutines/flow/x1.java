/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name: its mutable state flow); called members only. */
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReference;

/** A value that is read, set, and swapped only when it still is the expected one. */
public final class x1<T> {
    private final AtomicReference<T> value;

    public x1(T initial) {
        this.value = new AtomicReference<>(initial);
    }

    public T getValue() {
        return value.get();
    }

    public void setValue(T newValue) {
        value.set(newValue);
    }

    /** Sets update when the value still is expect (compared with equals, as the state flow does); true if it did. */
    public boolean default_(Object expect, T update) {
        while (true) {
            T current = value.get();
            if (current != expect && (current == null || !current.equals(expect))) {
                return false;
            }
            if (value.compareAndSet(current, update)) {
                return true;
            }
        }
    }
}
