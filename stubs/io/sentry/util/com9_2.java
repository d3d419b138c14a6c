/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.util;

import kotlin.jvm.functions.Function0;

/** A value worked out on first use (throws_), then kept. */
public final class com9_2 {
    private final Function0<?> evaluator;
    private Object value;
    private boolean evaluated;

    public com9_2(Function0<?> evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object throws_() {
        if (!evaluated) {
            value = evaluator.invoke();
            evaluated = true;
        }
        return value;
    }
}
