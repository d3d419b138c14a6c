/* Stand-in for the Bidon SDK's session data source (renamed package; the SDK is not in the app): the file filter
 * case that app.ads2.TempFileFilter hands its other modes to; called members only. No session files are kept here,
 * so it accepts none. */
package org.bidon.sdk.databinders.session;

import java.io.File;

public final class SessionDataSourceImpl {
    private SessionDataSourceImpl() {
    }

    public static boolean throws_(File file) {
        return false;
    }
}
