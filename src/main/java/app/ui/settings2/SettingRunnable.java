/*
 * Two-step runnable for the settings fragment. Type 0 hides the loading overlay over the
 * fragment's overlay duration and schedules a type-1 instance to follow. Type 1 finishes the
 * fragment's setup.
 */
package app.ui.settings2;

import hu.selronia.tibowa.ui.main.MainFragmentSetting;

import hu.selronia.tibowa.uimanager.TransitionUtils;

public final class SettingRunnable implements Runnable {

    public final int type;
    public final MainFragmentSetting fragment;

    public SettingRunnable(MainFragmentSetting mainFragmentSetting, int i) {
        this.type = i;
        this.fragment = mainFragmentSetting;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainFragmentSetting mainFragmentSetting = this.fragment;
                // Chaining a new instance makes finishSetup run only after the overlay has been
                // hidden.
                TransitionUtils.hideLoadingOverlayThen(mainFragmentSetting, mainFragmentSetting.overlayDuration, new SettingRunnable(mainFragmentSetting, 1));
                return;
            default:
                this.fragment.finishSetup();
                return;
        }
    }
}
