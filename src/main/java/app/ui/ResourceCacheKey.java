/*
 * Holds a ColorStateList with the Configuration and theme it came from, keeping only the theme's
 * hash code, which is 0 for a null theme.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceCacheKey {
    public final ColorStateList colors;
    public final int themeHash;
    public final Configuration configuration;

    public ResourceCacheKey(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
        this.colors = colors;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
