/*
 * Builds an accessibility-info message field by field. Each setter first calls copyOnWrite, so a
 * message already returned by build() is left unchanged. It then passes the cast instance and the
 * new value to the matching static setter on the message class. The four setters share only
 * this.instance and can be called in any order.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccessibilityInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setScreenReader(boolean z) {
        // copyOnWrite must come before the write, or a message returned earlier by build() would
        // change under whoever holds it.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setScreenReader((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance,
                z);
    }

    public final void setFontScale(float f) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setFontScale((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance,
                f);
    }

    public final void setHighContrast(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setHighContrast((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance,
                z);
    }

    public final void setReducedMotion(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AccessibilityInfo.setReducedMotion((BidToken$ClientBidTokenComponents.AccessibilityInfo) this.instance,
                z);
    }

    /**
     * The given message becomes this.instance, which every setter casts to AccessibilityInfo.
     */
    public AccessibilityInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
