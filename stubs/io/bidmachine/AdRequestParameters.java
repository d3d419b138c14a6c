package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's request parameters: the format asked for and the lowest price
 * accepted. Cached responses are reused only for a request with the same parameters.
 */
public final class AdRequestParameters {
    private final AdsFormat adsFormat;
    private final double priceFloor;

    public AdRequestParameters(AdsFormat adsFormat, double priceFloor) {
        this.adsFormat = adsFormat;
        this.priceFloor = priceFloor;
    }

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public AdsType getAdsType() {
        return adsFormat.getAdsType();
    }

    /** The same format asks for the same kind of ad, whatever its floor. */
    public boolean isParametersMatched(AdRequestParameters other) {
        return other != null && other.adsFormat == adsFormat;
    }

    public boolean isPricePassedByPriceFloor(double price) {
        return price >= priceFloor;
    }
}
