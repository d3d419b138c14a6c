/*
 * Callbacks for an AdLoadTask's outcome: success carries the Uri and cached resource, failure
 * carries only the task.
 */
package io.bidmachine.nativead.tasks;

import android.net.Uri;

import vast.CachedResource;

public interface LoadTaskListener {
    void onSuccess(AdLoadTask task, Uri uri, CachedResource cachedResource);

    void onFailed(AdLoadTask task);
}
