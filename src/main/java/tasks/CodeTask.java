package tasks;

import java.util.concurrent.ConcurrentHashMap;

import events.ErrorEventSource;
import kotlin.jvm.functions.Function0;

/**
 * The ad SDK utilities' small tasks, told apart by kind: 16 is the log message for a missing
 * network-state permission, 17 makes the empty shared cache.
 */
public final class CodeTask implements ErrorEventSource, Function0<Object> {
    public final int kind;

    public CodeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return "ACCESS_NETWORK_STATE permission is not granted; network state is unknown";
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<String, Object>();
    }
}
