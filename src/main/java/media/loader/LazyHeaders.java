/*
 * Header set backed by a read-only view of a name-to-values map. On the first getHeaders call,
 * each name's non-empty values are joined with commas and the result is cached as a read-only map.
 * Later calls return that same map. Equality and hashing use only the source map, never the cache.
 */
package media.loader;

import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements Headers {
    public final Map<String, List<SleepDetailsNavDirections>> headers;
    /**
     * Null until the first getHeaders call. Declaring it volatile lets the double-checked lock
     * publish the fully built map to other threads.
     */
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<SleepDetailsNavDirections>> headers) {
        this.headers = DesugarCollections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The outer check skips locking once the map is built. The inner check stops two racing
        // threads from both building it.
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = DesugarCollections.unmodifiableMap(joinHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    // Keys whose joined value is empty are left out.
    public HashMap<String, String> joinHeaders() {
        HashMap<String, String> combinedHeaders = new HashMap<>();
        for (Map.Entry<String, List<SleepDetailsNavDirections>> entry : headers.entrySet()) {
            String joined = joinHeaderList(entry.getValue());
            // A name whose values are all empty joins to "", so it is left out of the result
            // entirely.
            if (!TextUtils.isEmpty(joined)) {
                combinedHeaders.put(entry.getKey(), joined);
            }
        }

        return combinedHeaders;
    }

    private String joinHeaderList(List<SleepDetailsNavDirections> headerList) {
        StringBuilder sb = new StringBuilder();
        // Empty values are skipped without a separator. For example, "a", "" and "c" give "a," at
        // i=0, nothing at i=1 and "c" at i=2, so the result is "a,c".
        for (int i = 0, size = headerList.size(); i < size; i++) {
            String value = headerList.get(i).value;
            if (!TextUtils.isEmpty(value)) {
                sb.append(value);
                if (i != headerList.size() - 1) sb.append(',');
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their source maps are equal, whether or not either has
        // built its cache.
        if (o instanceof LazyHeaders) {
            LazyHeaders hv = (LazyHeaders) o;
            return headers.equals(hv.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{headers=" + headers + '}';
    }

}
