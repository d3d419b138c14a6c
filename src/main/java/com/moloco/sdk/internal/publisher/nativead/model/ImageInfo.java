/*
 * Image asset description that adds a url string to AssetBase's id and required flag.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class ImageInfo extends AssetBase {

    public final String url;

    public ImageInfo(int assetId, String url, boolean required) {
        super(assetId, required);
        this.url = url;
    }
}
