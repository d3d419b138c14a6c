/*
 * Groups title, image and video lists with a data AssetGroup into one value. The constructor
 * stores each reference as given, without checks.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

public final class NativeAssetBundle {
    public final List titles;
    public final AssetGroup data;
    public final List images;
    public final List videos;

    public NativeAssetBundle(List titles, AssetGroup data, List images, List videos) {
        this.titles = titles;
        this.data = data;
        this.images = images;
        this.videos = videos;
    }
}
