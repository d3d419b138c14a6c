/* Stand-in for the Appodeal SDK core (not in the tree): a native ad's image as the native asset loaders see it; called members only. */
package com.appodeal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** An image still at its address, or one loaded: a drawable, or a saved file's uri. */
public abstract class ImageData {
    ImageData() {
    }

    public static final class Remote extends ImageData {
        private final String remoteUrl;

        public Remote(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }
    }

    public static final class LocalDrawable extends ImageData {
        public final Drawable drawable;

        public LocalDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public static final class LocalUri extends ImageData {
        public final Uri uri;

        public LocalUri(Uri uri) {
            this.uri = uri;
        }
    }
}
