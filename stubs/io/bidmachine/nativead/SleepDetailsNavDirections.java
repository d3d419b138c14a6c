/* Stand-in for the BidMachine SDK's native-ad label parameters (the SDK is not in the app; the tree
 * names the class so): the ad label and the privacy sheet entry that
 * io.bidmachine.nativead.view.LabelContainerLayout lays out, either of them may be absent. */
package io.bidmachine.nativead;

import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;

public final class SleepDetailsNavDirections {
    private final LabelData labelData;
    private final PrivacySheetData privacySheetData;

    public SleepDetailsNavDirections(LabelData labelData, PrivacySheetData privacySheetData) {
        this.labelData = labelData;
        this.privacySheetData = privacySheetData;
    }

    public LabelData getLabelData() {
        return labelData;
    }

    public PrivacySheetData getPrivacySheetData() {
        return privacySheetData;
    }
}
