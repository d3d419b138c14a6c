/*
 * Builds an impression revenue request from an impression id, an ad unit id, a network name and a
 * list of extras. It can also clear the impressions field. Every method calls copyOnWrite before
 * delegating to a static method on the request class, so a message returned earlier by build()
 * keeps its values.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class ImpressionRevenueRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setImpressionId(String str) {
        copyOnWrite();
        IlrdRequest$ImpressionRevenueRequest.setImpressionId((IlrdRequest$ImpressionRevenueRequest) this.instance, str);
    }

    /**
     * Clearing goes through copyOnWrite like the setters do, so only this builder's copy loses its
     * impressions.
     */
    public final void clearImpressions() {
        copyOnWrite();
        IlrdRequest$ImpressionRevenueRequest.clearImpressions((IlrdRequest$ImpressionRevenueRequest) this.instance);
    }

    public final void setAdUnitId(String str) {
        copyOnWrite();
        IlrdRequest$ImpressionRevenueRequest.setAdUnitId((IlrdRequest$ImpressionRevenueRequest) this.instance, str);
    }

    public final void setNetworkName(String str) {
        copyOnWrite();
        IlrdRequest$ImpressionRevenueRequest.setNetworkName((IlrdRequest$ImpressionRevenueRequest) this.instance, str);
    }

    /**
     * The parameter is declared as ArrayList, not List, so callers must pass that concrete type.
     */
    public final void setExtras(ArrayList arrayList) {
        copyOnWrite();
        IlrdRequest$ImpressionRevenueRequest.setExtras((IlrdRequest$ImpressionRevenueRequest) this.instance, arrayList);
    }

    public ImpressionRevenueRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
