package ads;

/**
 * What a SCAR ad request names: the placement, the query id, the ad unit, the bid response text
 * (adString) and the video length.
 */
public final class AdConfig {
    public final String placementId;
    public final String queryId;
    public final String adUnitId;
    public final String adString;
    public final int videoLength;

    public AdConfig(String placementId, String queryId, String adUnitId, String adString, int videoLength) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.adUnitId = adUnitId;
        this.adString = adString;
        this.videoLength = videoLength;
    }
}
