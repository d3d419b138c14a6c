/*
 * Creates one g_2 at class load, around a LazyDefaultProvider built with 1, and shares it through
 * a static field.
 */
package app.lazy.providers;

import androidx.compose.runtime.g_2;

public abstract class ComposeDefaults {
    public static final g_2 defaultValue;

    static {
        LazyDefaultProvider Debug = new LazyDefaultProvider(1);
        defaultValue = new g_2(Debug);
    }
}
