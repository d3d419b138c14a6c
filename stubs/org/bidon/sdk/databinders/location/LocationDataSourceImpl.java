/* Stand-in for a bundled mediation SDK internal (its location data source); called members only. */
package org.bidon.sdk.databinders.location;

import android.content.Context;

public final class LocationDataSourceImpl {
    public final Context context;

    public LocationDataSourceImpl(Context context) {
        this.context = context;
    }

    /** The lazy location manager's initializer. */
    public static Object throws_(LocationDataSourceImpl source) {
        return source.context.getSystemService(Context.LOCATION_SERVICE);
    }
}
