/*
 * Builds a MaxImpression message from string ids (bundle, campaign, creative, network, ad,
 * placement), a currency string and a double revenue. Each setter calls copyOnWrite and then
 * passes this.instance to the matching static setter. The setters are independent of each other,
 * so they can run in any order. The result is meant to go into
 * ImpressionLevelRevenueBuilder.setMaxImpression.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MaxImpressionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setBundleId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setBundleId((IlrdRequest$MaxImpression) this.instance, str);
    }

    /**
     * The currency is a free-form String; this builder does not check its format.
     */
    public final void setCurrency(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setCurrency((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setCampaignId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setCampaignId((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setCreativeId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setCreativeId((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setNetworkId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setNetworkId((IlrdRequest$MaxImpression) this.instance, str);
    }

    /**
     * Revenue is the only numeric field here. It is a double, so fractional amounts are kept as
     * binary floating point.
     */
    public final void setRevenue(double d) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setRevenue((IlrdRequest$MaxImpression) this.instance, d);
    }

    public final void setAdId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setAdId((IlrdRequest$MaxImpression) this.instance, str);
    }

    public final void setPlacementId(String str) {
        copyOnWrite();
        IlrdRequest$MaxImpression.setPlacementId((IlrdRequest$MaxImpression) this.instance, str);
    }

    /**
     * The given message becomes this.instance, which all eight setters cast and write to.
     */
    public MaxImpressionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
