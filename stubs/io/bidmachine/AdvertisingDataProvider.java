/* Stand-in for the BidMachine SDK's source of advertising data (the SDK is not in the app); called
 * members only, as io.bidmachine.AdvertisingIdHelper asks them: whether the source is still enabled,
 * and its data for a context. */
package io.bidmachine;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingDataProvider {
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    /** The advertising data, or null when this source has none. */
    public abstract AdvertisingDataManager.AdvertisingData getAdvertisingData(Context context);
}
