/*
 * Adapts a call on a LocationManager to FunctionWithThrowable.
 */
package location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationMapper implements FunctionWithThrowable {
    public final int mode;
    public final r_2 source;

    /**
     * Stores a source and a mode that apply later uses to pick which call on the source to make.
     */
    public LocationMapper(r_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(Object locationManager) {
        r_2 owner = source;
        LocationManager delegate = (LocationManager) locationManager;
        // Only mode 0 calls b; any other mode, such as 1 or -1, calls a.
        switch (this.mode) {
            case 0:
                return r_2.b(owner, delegate);
            default:
                return r_2.a(owner, delegate);
        }
    }
}
