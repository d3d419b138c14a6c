/*
 * Prepared image asset pairing its ImageInfo description with an android Uri supplied by the
 * caller.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

public final class ImageAsset extends AssetHolder {

    public final Uri uri;

    public ImageAsset(ImageInfo imageInfo, Uri uri) {
        super(imageInfo);
        this.uri = uri;
    }
}
