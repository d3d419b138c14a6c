/* Stand-in for the BidMachine SDK's fallback source of advertising data (the SDK is not in the app):
 * it has none, so AdvertisingIdHelper keeps to its own stored id. */
package io.bidmachine;

import android.content.Context;

public final class FallbackAdvertisingDataProvider extends AdvertisingDataProvider {
    @Override
    public AdvertisingDataManager.AdvertisingData getAdvertisingData(Context context) {
        return null;
    }
}
