/*
 * Prepared data asset built from a DataInfo, whose text it copies and which it keeps as its base.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class DataAsset extends AssetHolder {

    public final String text;

    public DataAsset(DataInfo dataInfo) {
        super(dataInfo);
        this.text = dataInfo.text;
    }
}
