/*
 * Base for asset descriptions, holding an integer id and a required flag, both fixed at
 * construction.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public abstract class AssetBase {
    public final int assetId;
    public final boolean required;

    public AssetBase(int assetId, boolean required) {
        this.assetId = assetId;
        this.required = required;
    }
}
