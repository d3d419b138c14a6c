/*
 * Holds the app chooser's arguments in a string-keyed map, read back through getters that cast the
 * stored values and unbox the label and launchable flag. equals, hashCode and toString all go
 * through these getters. So if the "label" or "filter_launchable" entry is missing, they throw a
 * NullPointerException on unboxing instead of returning.
 */
package app.chooser;

import java.util.Arrays;
import java.util.HashMap;

public final class AppChooserArgs {
    /**
     * The keys read here are "label" (Integer), "primary_key" (String), "package_names" (String[])
     * and "filter_launchable" (Boolean); the map is public and mutable, so the code that builds
     * the args fills it directly.
     */
    public final HashMap values = new HashMap();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AppChooserArgs.class == obj.getClass()) {
            AppChooserArgs appChooserArgs = (AppChooserArgs) obj;
            HashMap hashMap = this.values;
            // Each field must match on whether its key is present as well as on its value, so a
            // key stored with a null value and a key left out count as different.
            if (hashMap.containsKey("label") == appChooserArgs.values.containsKey("label") && getLabel() == appChooserArgs.getLabel() && hashMap.containsKey("primary_key") == appChooserArgs.values.containsKey("primary_key")) {
                if (getPrimaryKey() != null) {
                    if (!getPrimaryKey().equals(appChooserArgs.getPrimaryKey())) {
                        return false;
                    }
                } else if (appChooserArgs.getPrimaryKey() != null) {
                    return false;
                }
                if (hashMap.containsKey("package_names") == appChooserArgs.values.containsKey("package_names")) {
                    if (getPackageNames() != null) {
                        if (!getPackageNames().equals(appChooserArgs.getPackageNames())) {
                            return false;
                        }
                    } else if (appChooserArgs.getPackageNames() != null) {
                        return false;
                    }
                    if (hashMap.containsKey("filter_launchable") == appChooserArgs.values.containsKey("filter_launchable") && getFilterLaunchable() == appChooserArgs.getFilterLaunchable()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final int getLabel() {
        return ((Integer) this.values.get("label")).intValue();
    }

    public final String[] getPackageNames() {
        return (String[]) this.values.get("package_names");
    }

    public final String getPrimaryKey() {
        return (String) this.values.get("primary_key");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds label, primary key, package names and flag in that order with multiplier 31; for
        // label 0, no primary key, null package names (Arrays.hashCode gives 0) and false, it is
        // ((0+31)*31+0)*31 = 29791, then 29791*31+0 = 923521.
        return (Arrays.hashCode(getPackageNames()) + ((getLabel() + 31) * 31 + (getPrimaryKey() != null ? getPrimaryKey().hashCode() : 0)) * 31) * 31 + (getFilterLaunchable() ? 1 : 0);
    }

    public final boolean getFilterLaunchable() {
        return ((Boolean) this.values.get("filter_launchable")).booleanValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AppChooserFragmentArgs{label=" + getLabel() + ", primaryKey=" + getPrimaryKey() + ", packageNames=" + getPackageNames() + ", filterLaunchable=" + getFilterLaunchable() + "}";
    }
}
