package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import hu.selronia.haylou.hello.R;

/**
 * Navigation to the app chooser (AppChooserFragment) with its arguments: the key its answer is
 * tagged with (primary_key), the packages it offers (package_names; null: all), whether only
 * launchable apps are listed (filter_launchable) and the title (label).
 */
public final class AppChooserDirections implements NavDirections {
    private final String primaryKey;
    private final String[] packageNames;
    private final boolean filterLaunchable;
    private final String label;

    public AppChooserDirections(String primaryKey, String[] packageNames, boolean filterLaunchable, String label) {
        this.primaryKey = primaryKey;
        this.packageNames = packageNames;
        this.filterLaunchable = filterLaunchable;
        this.label = label;
    }

    @Override
    public int getActionId() {
        return R.id.action_touch_function_to_app_chooser;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("primary_key", primaryKey);
        arguments.putStringArray("package_names", packageNames);
        arguments.putBoolean("filter_launchable", filterLaunchable);
        arguments.putString("label", label);
        return arguments;
    }
}
