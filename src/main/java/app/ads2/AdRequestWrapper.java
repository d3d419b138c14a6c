/*
 * Holds one DispatchHolder request in a final field that is set once at construction.
 */
package app.ads2;

import androidx.annotation.NonNull;
import app.common.DispatchHolder;

public final class AdRequestWrapper {

    public final DispatchHolder request;

    public AdRequestWrapper(
            @NonNull DispatchHolder request
    ) {
        this.request = request;
    }

}
