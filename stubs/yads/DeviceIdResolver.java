/* Stand-in for the Yandex ads SDK's advertising id reader (the SDK and the advertising id service are not in the
 * app); called members only: no id can be read, so it gives none. */
package yads;

import android.content.Context;

public class DeviceIdResolver {
    public String resolve(Context context) {
        return null;
    }
}
