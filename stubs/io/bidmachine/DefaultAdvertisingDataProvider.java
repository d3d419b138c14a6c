/* Stand-in for the BidMachine SDK's first source of advertising data (the SDK and the advertising id
 * library it reads are not in the app): it has none, so AdvertisingIdHelper goes on to the next
 * source and, with no data at all, to its own stored id. */
package io.bidmachine;

import android.content.Context;

public final class DefaultAdvertisingDataProvider extends AdvertisingDataProvider {
    @Override
    public AdvertisingDataManager.AdvertisingData getAdvertisingData(Context context) {
        return null;
    }
}
