/*
 * Runnable that carries a fixed initialization listener and throwable and, when run, passes both
 * to a static UnityAds method. The mode set at construction picks the method: 0 calls throw_, and
 * any other value calls super_.
 */
package app.ads3;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class InitErrorTask implements Runnable {

    public final Throwable error;
    public final IUnityAdsInitializationListener listener;
    public final int mode;

    public InitErrorTask(IUnityAdsInitializationListener initializationListener, Throwable th, int i) {
        this.mode = i;
        this.listener = initializationListener;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                UnityAds.throw_(this.listener, this.error);
                return;
            default:
                UnityAds.super_(this.listener, this.error);
                return;
        }
    }
}
