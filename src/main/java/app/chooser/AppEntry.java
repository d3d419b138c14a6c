/*
 * One installed app as the chooser lists it: its ApplicationInfo, package name, display label and
 * whether it may be picked.
 */
package app.chooser;

import android.content.pm.ApplicationInfo;

public final class AppEntry {
    /**
     * Starts true; loadApps clears it for packages named in the arguments, so the row shows dimmed
     * and ignores clicks.
     */
    public boolean enabled;
    public final ApplicationInfo info;
    public final String label;
    public final String packageName;

    public AppEntry(ApplicationInfo applicationInfo, String packageName, String label) {
        this.info = applicationInfo;
        this.packageName = packageName;
        this.label = label;
        this.enabled = true;
    }
}
