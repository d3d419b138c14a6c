/*
 * Holds the outcome of preparing a native ad's assets: four insertion-ordered maps by kind, plus a
 * list of failed assets. Equality, hashing and toString cover all five fields in the order data,
 * images, titles, videos, failedAssets. getTitle reads a title's text by asset id.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import kotlin.LazyKt;

import com.appodeal.ads.nativead.NativeAdFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;


public final class PreparedNativeAssets {
    public final ArrayList failedAssets;
    public final LinkedHashMap data;
    public final LinkedHashMap images;
    public final LinkedHashMap titles;
    public final LinkedHashMap videos;

    public PreparedNativeAssets(LinkedHashMap data, LinkedHashMap images, LinkedHashMap titles, LinkedHashMap videos, ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        LazyKt.lazy(new NativeAdFactory(this, 19));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreparedNativeAssets)) {
            return false;
        }
        PreparedNativeAssets preparedNativeAssets = (PreparedNativeAssets) other;
        // Map equality ignores insertion order but ArrayList equality does not, so the same failed
        // assets in a different order make two instances unequal.
        return this.data.equals(preparedNativeAssets.data) && this.images.equals(preparedNativeAssets.images) && this.titles.equals(preparedNativeAssets.titles) && this.videos.equals(preparedNativeAssets.videos) && this.failedAssets.equals(preparedNativeAssets.failedAssets);
    }

    @Override
    public final int hashCode() {
        // Computes (((data*31 + images)*31 + titles)*31 + videos)*31 + failedAssets with silent
        // int overflow; if every part hashes to 1, the result is 954305.
        return this.failedAssets.hashCode() + ((this.videos.hashCode() + ((this.titles.hashCode() + ((this.images.hashCode() + (this.data.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ')';
    }

    /**
     * Returns null when nothing is stored under assetId. Any entry found in titles must be a
     * TitleAsset, or the cast throws ClassCastException.
     */
    public final String getTitle(int assetId) {
        // The int id is autoboxed to Integer, so it only finds entries whose keys are Integer, not
        // Long.
        TitleAsset titleAsset = (TitleAsset) this.titles.get(assetId);
        if (titleAsset != null) {
            return titleAsset.text;
        }
        return null;
    }
}
