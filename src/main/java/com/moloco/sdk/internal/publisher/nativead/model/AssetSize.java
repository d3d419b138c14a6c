/*
 * Immutable width, height and name; the constructor takes width before height.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class AssetSize {
    public final int height;
    public final String name;
    public final int width;

    public AssetSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
