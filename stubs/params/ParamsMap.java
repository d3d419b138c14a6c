/* Stand-in for a bundled Appodeal internal (the breadcrumb parameter builder); called members only. */
package params;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects a breadcrumb's labelled details in the order they are put; build hands them over as a map. */
public final class ParamsMap {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public Map<String, String> build() {
        return new LinkedHashMap<>(values);
    }
}
