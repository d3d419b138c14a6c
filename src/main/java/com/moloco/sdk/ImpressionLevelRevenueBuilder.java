/*
 * Builds an impression-level revenue message from a nested MaxImpression, a revenue name and a
 * revenue value. Each setter calls copyOnWrite and then delegates to the message's static setter
 * on this.instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ImpressionLevelRevenueBuilder extends GeneratedMessageLite.Builder implements ImpressionLevelRevenueOrBuilder {
    /**
     * Takes a finished MaxImpression message, for example one built with MaxImpressionBuilder.
     */
    public final void setMaxImpression(IlrdRequest$MaxImpression maxImpression) {
        copyOnWrite();
        IlrdRequest$ImpressionLevelRevenue.setMaxImpression((IlrdRequest$ImpressionLevelRevenue) this.instance, maxImpression);
    }

    public final void setRevenueName(String str) {
        copyOnWrite();
        IlrdRequest$ImpressionLevelRevenue.setRevenueName((IlrdRequest$ImpressionLevelRevenue) this.instance, str);
    }

    /**
     * The revenue value is a String here, while MaxImpressionBuilder.setRevenue takes a double.
     */
    public final void setRevenueValue(String str) {
        copyOnWrite();
        IlrdRequest$ImpressionLevelRevenue.setRevenueValue((IlrdRequest$ImpressionLevelRevenue) this.instance, str);
    }

    public ImpressionLevelRevenueBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
