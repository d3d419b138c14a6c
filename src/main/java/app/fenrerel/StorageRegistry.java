/*
 * Global registry of StorageItem handlers that are looked up by URI.
 */
package app.fenrerel;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StorageRegistry {

    public static final CopyOnWriteArrayList handlers = new CopyOnWriteArrayList();

    public static StorageItem findHandler(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            for (StorageItem h : (CopyOnWriteArrayList<StorageItem>) handlers) {
                // The prefix test does not depend on h, so a matching URI returns the first
                // registered handler; an empty or unprefixed URI, or an empty list, gives null.
                if (uri.startsWith("fenrerel://")) return h;
            }
        }
        return null;
    }
}
