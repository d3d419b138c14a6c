/* Stand-in for a class of the Yandex Div kit (not in the app); called members only. */
package com.yandex.div.core.expression.local;

import com.yandex.div.core.view2.errors.ErrorCollector;

import java.util.HashMap;
import java.util.Map;

/** Gives expressions their runtime: the stored values by name. */
public class ExpressionsRuntimeProvider {
    public final Map<String, Object> storedValues = new HashMap<>();

    /** The stored value of the name; a missing one is told to the collector and gives null. */
    public static Object throws_(ExpressionsRuntimeProvider provider, ErrorCollector collector, String name) {
        Object value = provider.storedValues.get(name);
        if (value == null && !provider.storedValues.containsKey(name)) {
            collector.logError(new IllegalArgumentException("No stored value " + name));
        }
        return value;
    }
}
