/*
 * Video asset description that adds a url string to AssetBase's id and required flag.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class VideoInfo extends AssetBase {

    public final String url;

    public VideoInfo(int assetId, String url, boolean required) {
        super(assetId, required);
        this.url = url;
    }
}
