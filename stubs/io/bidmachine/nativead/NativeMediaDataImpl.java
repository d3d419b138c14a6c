/* Stand-in for the BidMachine SDK's native ad media data (the SDK is not in the app); called members
 * only: the loaded video's Uri and the cached resource it came from, which the media view's video
 * load callback stores and its error task reads. */
package io.bidmachine.nativead;

import android.net.Uri;

import vast.CachedResource;

public class NativeMediaDataImpl implements NativeMediaData {
    public Uri videoUri;
    public CachedResource cachedResource;
}
