package unnamed;

import android.content.Intent;
import android.view.View;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.ui.main.HaylouSearchDialogFragment;

/**
 * The find-the-watch button: the first press makes the watch ring (the dialog's call text, sent
 * again every 10 s), the next press stops it.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final HaylouSearchDialogFragment fragment;

    public DialogClickListener(HaylouSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!view.isSelected()) {
            view.setSelected(true);
            if (fragment.callHandler != null) {
                fragment.callTextRepeater.run();
            }
        } else {
            view.setSelected(false);
            if (fragment.callHandler != null) {
                fragment.callHandler.removeCallbacks(fragment.callTextRepeater);
            }
            Intent intent = new Intent(fragment.getContext(), MiBandIntentService.class);
            intent.setAction(MiBandIntentService.MiBandAction.ALERT_CALL_TEXT_STOP.toString());
            MiBandIntentService.startServiceOrForegroundService(fragment.getContext().getApplicationContext(), intent);
        }
    }
}
