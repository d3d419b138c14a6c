package unnamed;

import android.content.DialogInterface;

import hu.selronia.haylou.hello.ui.main.HaylouSearchDialogFragment;

/** Once the find-the-watch dialog shows, its signal image starts to animate. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final HaylouSearchDialogFragment fragment;

    public DialogShowListener(HaylouSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (fragment.rssiAnimation != null && !fragment.rssiAnimation.isRunning()) {
            fragment.rssiAnimation.start();
        }
    }
}
