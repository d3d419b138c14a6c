/* Stand-in for the bundled IAB MRAID library's full-screen ad controller (renamed package); called members only.
 * The MRAID renderer is not in the app: its view never loads a creative (see mraid.AdBindingHolder). */
package app.ads.view;

import app.spinner.MraidLoadCallback;

import load.LoadResult;

import mraid.AdBindingHolder;
import mraid.AppHolder;

/** Holds a full-screen ad's view and passes the view's events on to the ad's listener. */
public class MraidFullscreenController {
    public MraidEventListener eventListener;
    public AdBindingHolder bindingHolder;

    /** What the view reports, handed on to eventListener. */
    public final AppHolder loadListener = new AppHolder() {
        @Override
        public void onAdLoaded(AdBindingHolder holder) {
            if (eventListener != null) {
                eventListener.onAdLoaded2(MraidFullscreenController.this);
            }
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
            if (eventListener != null) {
                eventListener.onClose();
            }
        }

        @Override
        public void onAdFinished(String endpoint) {
        }

        @Override
        public void onAdExpired(LoadResult result) {
            if (eventListener != null) {
                eventListener.onExpiredError(result);
            }
        }

        @Override
        public void onLoadError(LoadResult result) {
            if (eventListener != null) {
                eventListener.onLoadError(result);
            }
        }

        @Override
        public void onShowError(LoadResult result) {
            if (eventListener != null) {
                eventListener.onShowError(result);
            }
        }

        @Override
        public void loadAd(AdBindingHolder holder, String cache, MraidLoadCallback loadCallback) {
            if (eventListener != null) {
                eventListener.loadAd(cache, loadCallback);
            }
        }
    };

    public void destroy() {
        if (bindingHolder != null) {
            bindingHolder.destroy();
        }
        eventListener = null;
    }
}
