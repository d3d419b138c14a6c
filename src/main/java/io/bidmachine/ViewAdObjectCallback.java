package io.bidmachine;

import android.view.View;

import errors.AdError;
import unified.ViewAdCallback;

import java.lang.ref.WeakReference;

/**
 * Receives the loaded view for a ViewAdObject and reports load success or failure to the process
 * callback.
 */
public final class ViewAdObjectCallback extends AdObjectImpl.BaseUnifiedAdCallback implements ViewAdCallback {

    public final WeakReference<ViewAdObject> viewRef;

    public ViewAdObjectCallback(ViewAdObject viewAdObject, AdProcessCallback processCallback) {
        super(processCallback);
        // A weak reference keeps this callback from holding the ViewAdObject in memory after it is
        // otherwise unreachable.
        viewRef = new WeakReference<>(viewAdObject);
    }

    public final void onViewReady(View adView) {
        ViewAdObject viewAdObject = viewRef.get();
        if (viewAdObject != null) {
            // The view is attached before success is reported, so listeners reacting to success
            // already see the view.
            viewAdObject.setAdView(adView);
            processCallback.processLoadSuccess();
        } else {
            // If the ViewAdObject was collected, the load fails instead of dropping the view
            // silently.
            processCallback.processLoadFail(AdError.withMessage("ViewAdObject is null"));
        }
    }
}
