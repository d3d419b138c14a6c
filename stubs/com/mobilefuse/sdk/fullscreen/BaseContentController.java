/* Stand-in for a class of the MobileFuse SDK (the SDK is not in the app); called members only.
 * No ad is ever shown, so no content is ever open. */
package com.mobilefuse.sdk.fullscreen;

/** Shows a full-screen ad's content. */
public class BaseContentController {
    /** Hears that the content was closed. */
    public interface ContentListener {
        void onContentClosed();
    }

    /** The ad was closed: the content's listener hears it. */
    public static void throws_(BaseContentController controller, ContentListener listener) {
        if (listener != null) {
            listener.onContentClosed();
        }
    }
}
