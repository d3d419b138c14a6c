/*
 * Relays companion-device association events to a CompanionDeviceActivity held through a
 * WeakReference in activityRef, so the callback never keeps the activity alive. A found device
 * launches the system intent. Creation or failure reports to the activity and then clears the
 * reference, so later events no longer reach it.
 */
package app.companion;

import android.companion.AssociationInfo;
import android.companion.CompanionDeviceManager;
import android.content.IntentSender;
import android.os.Build;
import android.util.Log;

import androidx.core.view.com4_2;

import app.device.ByteArrayUtils;

import hu.selronia.tibowa.ui.companion_device.CompanionDeviceActivity;

import java.lang.ref.WeakReference;

/**
 * Callback invoked on results of an asynchronous requested association.
 *
 */
public final class AssociationCallback extends CompanionDeviceManager.Callback {

    public final com4_2 activityRef;
    public final boolean allowRetry;

    public AssociationCallback(
            final com4_2 activityRef,
            final boolean allowRetry) {
        this.activityRef = activityRef;
        this.allowRetry = allowRetry;
    }

    @Override
    public void onAssociationCreated(AssociationInfo associationInfo) {
        if (((WeakReference) activityRef.default_).get() != null) {
            CompanionDeviceActivity receiver =
                    (CompanionDeviceActivity) ((WeakReference) activityRef.default_).get();
            receiver.handlePairingResult(false, false);
            // Invalidating and emptying the WeakReference of the receiver
            ((WeakReference) activityRef.default_).clear();
        }
        // On API 31 (S) and later, a non-null device MAC from settings is passed to
        // com4_2.package__2, even when the activity is already gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String nul_sequence = ByteArrayUtils.NUL_SEQUENCE.settings.deviceMac;
            if (nul_sequence != null)
                com4_2.package__2(nul_sequence);
        }
    }

    @Override
    public void onDeviceFound(IntentSender intentSender) {
        try {
            // The launch happens only into an activity that is neither finishing nor destroyed,
            // and otherwise the event is dropped. 111 is the request code the activity result
            // carries.
            if (((WeakReference) activityRef.default_).get() != null
                    && ! ((CompanionDeviceActivity) ((WeakReference) activityRef.default_).get()).isFinishing()
                    && ! ((CompanionDeviceActivity) ((WeakReference) activityRef.default_).get()).isDestroyed()) {
                ((CompanionDeviceActivity) ((WeakReference) activityRef.default_).get()).startIntentSenderForResult(
                        intentSender,
                        111,
                        null, 0, 0, 0);
                ((CompanionDeviceActivity) ((WeakReference) activityRef.default_).get())
                        .handlePairingResult(true, allowRetry);
            }
        } catch (Exception e) {
            // Any exception from the launch is logged and swallowed, so handlePairingResult is
            // skipped.
            Log.e("TiBoWa", "CompanionDeviceHelperCompanionDeviceHelper.onDeviceFound() " + intentSender, e);
        }
    }

    @Override
    public void onFailure(CharSequence error) {
        Log.w("TiBoWa", "CompanionDeviceHelper.onFailure() " + error);
        CompanionDeviceActivity receiver =
                (CompanionDeviceActivity) ((WeakReference) activityRef.default_).get();
        if (receiver != null) {
            // Clearing the WeakReference of the receiver (if failed)
            ((WeakReference) activityRef.default_).clear();

            // Retry is offered only when allowRetry is set and the error is neither
            // "user_rejected" nor "canceled". String.equals matches only a String, so another
            // CharSequence with that text counts as retryable. For example, "canceled" gives
            // false.
            receiver.handlePairingResult(
                    false,
                    !("user_rejected".equals(error) || "canceled".equals(error)) && allowRetry
            );
        }
    }
}
