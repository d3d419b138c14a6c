/* Stand-in for the Appodeal IAB adapters' click-through opener (machine-made name); called members only. */
package request;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an ad's click-through URL in the browser, then runs the done step (whether or not a browser took it). */
public final class AdContext {
    public void requestLoad(Context context, String url, String adId, long timeoutMs, Runnable done) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
            // No browser for the URL (or no URL): nothing opens.
        }
        done.run();
    }
}
