package dispatch;

import androidx.activity.OnBackPressedCallback;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * Back press callback of a screen, registered with the activity's dispatcher for the screen's
 * view lifecycle. Kinds 3 (the watch-face screen) and 9 (the contacts editor) take the screen's
 * own back path, AdFragment.handleBack (navigate up, else pop the back stack, else finish; the
 * contacts editor hides its button first). Both screens register it disabled, so until it is
 * enabled a back press goes on to the navigation host.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        ((AdFragment) target).handleBack();
    }
}
