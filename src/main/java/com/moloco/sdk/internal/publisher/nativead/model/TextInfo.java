/*
 * Text asset description that adds a text string to AssetBase's id and required flag; TitleAsset
 * is built from it.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class TextInfo extends AssetBase {

    public final String text;

    public TextInfo(int assetId, String text, boolean required) {
        super(assetId, required);
        this.text = text;
    }
}
