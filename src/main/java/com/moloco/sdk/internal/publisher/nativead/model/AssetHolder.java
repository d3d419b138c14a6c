package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Base for prepared assets, keeping the AssetBase description each was built from.
 */
public abstract class AssetHolder {
    public final AssetBase asset;

    public AssetHolder(AssetBase assetBase) {
        this.asset = assetBase;
    }
}
