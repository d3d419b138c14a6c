package app.ui.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.device.AppContext;

import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

import net.pubnative.lite.sdk.views.ViewTaskRunnable;

/**
 * Click listener whose kind picks the action:
 * 4: the watch face info page's action button; its page shows no action for it, so a click does
 * nothing.
 * 5: opens the system's notification listener settings from the given activity (the snackbar
 * action shown when the listener is not enabled).
 * 6: the same from the given fragment.
 * 12: the contacts editor's add button: opens the contact picker when contacts may be read,
 * otherwise asks for the permission (ViewTaskRunnable kind 13).
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((Activity) target).startActivity(listenerSettingsIntent());
                break;
            case 6:
                ((Fragment) target).startActivity(listenerSettingsIntent());
                break;
            case 12: {
                CallContactsEditFragment fragment = (CallContactsEditFragment) target;
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.READ_CONTACTS) == 0) {
                    // A launch failure is logged and not rethrown, as the permission result does.
                    try {
                        fragment.secondaryResultLauncher.launch(null);
                    } catch (Exception e) {
                        AppContext.INSTANCE.logError("CallContactsEditFragment.pickPhoneContactLauncher", e);
                    }
                } else {
                    view.post(new ViewTaskRunnable(this, 13));
                }
                break;
            }
            default:
                break;
        }
    }

    private static Intent listenerSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(8388608);
        return intent;
    }
}
