package io.bidmachine;

import ads.model.PrivacySheetParams;

/**
 * Stand-in for the BidMachine SDK's privacy sheet entry of a native ad: the label that opens it and
 * the sheet's contents.
 */
public final class PrivacySheetData {
    private final LabelData labelData;
    private final PrivacySheetParams privacySheetParams;

    public PrivacySheetData(LabelData labelData, PrivacySheetParams privacySheetParams) {
        this.labelData = labelData;
        this.privacySheetParams = privacySheetParams;
    }

    public LabelData getLabelData() {
        return labelData;
    }

    public PrivacySheetParams getPrivacySheetParams() {
        return privacySheetParams;
    }
}
