/*
 * Data asset description that adds a text value to AssetBase's id and required flag.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class DataInfo extends AssetBase {

    public final String text;

    public DataInfo(int assetId, String text, boolean required) {
        super(assetId, required);
        this.text = text;
    }
}
