/*
 * An immutable holder that pairs an ad request with a name and the ApiRequest.Builder for it; it
 * has no behaviour of its own.
 */
package io.bidmachine;

public final class AdRequestContext implements AdEventMarker {

    public final String name;
    public final ApiRequest.Builder builder;

    public final AdRequest adRequest;

    public AdRequestContext(AdRequest adRequest, String name, ApiRequest.Builder builder) {
        this.adRequest = adRequest;
        this.name = name;
        this.builder = builder;
    }
}
