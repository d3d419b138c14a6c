/*
 * Location callback that forwards only the first fix to a WeatherMainFragment held through a weak
 * reference, so the listener does not keep the fragment alive. The first fix sets
 * locationReceived, cancels the fragment's pending timeout handler and, if the fragment is
 * resumed, passes the location to handleLocation. Later fixes and the provider callbacks do
 * nothing.
 */
package app.weather;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class LocationUpdateListener implements LocationListener {

    /**
     * The caller sets this reference; while it is null or cleared, every update is ignored.
     */
    public WeakReference fragmentRef;

    public LocationUpdateListener() {
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            Reference fragmentRef = this.fragmentRef;
            if (fragmentRef != null && fragmentRef.get() != null) {
                WeatherMainFragment fragment = (WeatherMainFragment) this.fragmentRef.get();
                // The flag is set before the lifecycle check, so a fix that arrives while the
                // fragment is not resumed is consumed and dropped, not retried.
                if (!fragment.locationReceived) {
                    fragment.locationReceived = true;
                    Handler locationHandler = fragment.handler;
                    if (locationHandler != null && fragment.timeoutRunnable != null) {
                        // Passing null clears every pending message and callback on this handler,
                        // not only the timeout runnable.
                        locationHandler.removeCallbacksAndMessages(null);
                        fragment.handler = null;
                        fragment.timeoutRunnable = null;
                    }
                    if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        fragment.handleLocation(location);
                    }
                }
            }
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
