package app.ads3;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Runnable that carries a load listener, a message and a throwable, all final, so each task
 * reports one fixed failure when it runs.
 */
public final class LoadErrorTask implements Runnable {

    public final Throwable error;
    public final String message;
    public final IUnityAdsLoadListener listener;
    public final int mode;

    public LoadErrorTask(IUnityAdsLoadListener listener, String str, Throwable th, int i) {
        this.mode = i;
        this.listener = listener;
        this.message = str;
        this.error = th;
    }

    @Override
    public final void run() {
        // Mode 0 passes all three values to UnityAds.default_, and any other mode passes them to
        // extends_.
        switch (this.mode) {
            case 0:
                UnityAds.default_(this.listener, this.message, this.error);
                return;
            default:
                UnityAds.extends_(this.listener, this.message, this.error);
                return;
        }
    }
}
