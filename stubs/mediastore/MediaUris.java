/* Stand-in for Glide's MediaStore Uri checks (named so in the tree): handed to the real
   com.bumptech.glide.load.data.mediastore.MediaStoreUtil; called members only. */
package mediastore;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public final class MediaUris {
    private MediaUris() {
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
