/*
 * Supplies the current wall-clock time in milliseconds whenever a caller invokes it.
 */
package app.ui.settings2;

import java.util.concurrent.Callable;

public final class CurrentTimeCallable implements Callable {

    public CurrentTimeCallable() {
    }

    @Override
    public final Object call() {
        return System.currentTimeMillis();
    }
}
