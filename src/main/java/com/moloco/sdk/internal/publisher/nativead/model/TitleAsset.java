/*
 * Prepared title asset built from a TextInfo, copying its text, which
 * PreparedNativeAssets.getTitle returns.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class TitleAsset extends AssetHolder {

    public final String text;

    public TitleAsset(TextInfo titleInfo) {
        super(titleInfo);
        this.text = titleInfo.text;
    }
}
