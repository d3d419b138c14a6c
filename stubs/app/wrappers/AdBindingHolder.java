/* Stand-in for a bundled ktor internal (an HTTP response, renamed in the tree); called members only. */
package app.wrappers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A response's headers: each name with its values. */
public final class AdBindingHolder {
    public final Headers headers;

    public AdBindingHolder(Map<String, List<String>> headers) {
        this.headers = new Headers(headers);
    }

    public static final class Headers {
        private final Map<String, List<String>> values;

        public Headers(Map<String, List<String>> values) {
            this.values = values != null ? values : Collections.<String, List<String>>emptyMap();
        }

        /** The first value of the name, or null. */
        public String get(String name) {
            List<String> list = values.get(name);
            return list == null || list.isEmpty() ? null : list.get(0);
        }
    }
}
