/*
 * Callbacks reporting whether an ImageLoadTask produced a Uri or failed.
 */
package io.bidmachine.nativead.tasks;

import android.net.Uri;

public interface ResultListener {
    void onSuccess(ImageLoadTask loadTask, Uri uri);

    void onFailure(ImageLoadTask loadTask);
}
