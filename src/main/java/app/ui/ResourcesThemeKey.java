/*
 * Pairs a Resources object with an optional theme for use as a hash key. Two keys are equal when
 * both are exactly this class, their resources are equal, and their themes are equal or both null;
 * hashCode combines the same two fields.
 */
package app.ui;

import android.content.res.Resources;

import j$.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            boolean result = false;
            if (object != null) {
                Class<?> objectClass = object.getClass();
                if (ResourcesThemeKey.class == objectClass) {
                    ResourcesThemeKey other = (ResourcesThemeKey) object;
                    // resources must be non-null, because equals is called on it directly, while a
                    // null theme is handled by Objects.equals.
                    if (this.resources.equals(other.resources) && Objects.equals(this.theme, other.theme)) {
                        result = true;
                    }
                }
            }
            return result;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
