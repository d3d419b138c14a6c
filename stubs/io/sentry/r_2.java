package io.sentry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the crash reporter's hint: values passed along with an event, by key. */
public class r_2 {
    private final Map<String, Object> values = new HashMap<>();

    public Object default_(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** The replay recording sent with a replay event. */
    public Object while_;
}
