package ads3;

/**
 * One GAM ad unit among a format's candidates: the configuration name the cache matches on, the
 * unit id the request goes to and its price.
 */
public final class AdUnitConfig {

    public final String name;
    public final String adUnitId;
    public final double price;

    public AdUnitConfig(String name, String adUnitId, double price) {
        this.name = name;
        this.adUnitId = adUnitId;
        this.price = price;
    }

    @Override
    public final String toString() {
        return name + " (" + adUnitId + ", " + price + ")";
    }
}
