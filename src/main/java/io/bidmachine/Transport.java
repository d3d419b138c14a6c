/*
 * Creates request parameters from ad request, targeting and marker objects by passing them
 * unchanged to UnifiedAdRequestParamsImpl. It exposes the result through the RequestParams
 * interface.
 */
package io.bidmachine;

import ads.pricing.ParamsMarkerTwo;
import unified.RequestParams;

public final class Transport extends UnifiedAdRequestParamsImpl
        implements RequestParams {

    public Transport(
            AdRequestParameters requestParameters,
            TargetingParams targetingParams,
            ParamsMarkerTwo marker) {
        super(requestParameters, targetingParams, marker);
    }

}
