/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package yads;

import android.media.MediaDrm;

public class iw0 {
    public void a(hm0 session, MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
    }
}
