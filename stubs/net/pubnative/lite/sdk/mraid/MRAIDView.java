/* Stand-in for a bundled HyBid SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package net.pubnative.lite.sdk.mraid;

import android.view.View;

public class MRAIDView {
    public static void import_(MRAIDView view, int value) {
    }

    /* The view's listeners and runnables (ad.view) hand it these steps: clicks, layout changes, the
     * close button shown, the script commands; with no ad loaded there is nothing to act on. */
    public static void protected_(MRAIDView view, View clicked) {
    }

    public static void continue_(MRAIDView view, View changed, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void throw_(MRAIDView view, String value) {
    }

    public static void throws_(MRAIDView view, String value) {
    }

    public static void abstract_(MRAIDView view) {
    }

    public static void finally_(MRAIDView view) {
    }

    public static void while_(MRAIDView view) {
    }

    public static void private__2(MRAIDView view) {
    }

    public static void interface_(MRAIDView view) {
    }

    public static void super_(MRAIDView view) {
    }

    public static void extends_(MRAIDView view) {
    }

    public static void default_(MRAIDView view) {
    }

    public static void package__2(MRAIDView view) {
    }

    public void close() {
    }

    public void fireStateChangeEvent() {
    }

    /** The view's web client; its page steps do nothing with no page loaded. */
    public static class MRAIDWebViewClient {
        public static void extends_(MRAIDWebViewClient client) {
        }

        public static void throws_(MRAIDWebViewClient client) {
        }

        public static void default_(MRAIDView view) {
        }
    }
}
