/*
 * Runnable that SettingsPreferenceListener posts to ask the hosting MainActivity to refresh. Every
 * kind value leads to the same refresh call.
 */
package app.common;

import androidx.fragment.app.Fragment;

import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;

public final class MainActivityRefresher implements Runnable {
    public final int kind;
    public final SettingsFragment fragment;

    public MainActivityRefresher(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment has been detached by the time this runs, and the
        // cast assumes the host is a MainActivity.
        switch (kind) {
            case 0:
                ((MainActivity) fragment.requireActivity()).refresh();
                break;
            default:
                ((MainActivity) fragment.requireActivity()).refresh();
        }
    }
}
