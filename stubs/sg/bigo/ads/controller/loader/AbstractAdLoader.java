/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.controller.loader;

import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdRequest;

/** Sends one request; with no ad server the answer (on the main thread) is always no fill. */
public abstract class AbstractAdLoader<R extends AdRequest>
{
    private final AdLoadListener listener;

    protected AbstractAdLoader(AdLoadListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(R request)
    {
        final AdError error = request.getSlotId() == null || request.getSlotId().isEmpty()
                ? new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "slot id is empty")
                : new AdError(AdError.ERROR_CODE_NO_FILL, "no fill");
        if (listener != null)
        {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
        }
    }
}
