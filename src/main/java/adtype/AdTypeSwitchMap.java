/*
 * Builds a table indexed by AdRequestType ordinal in which INTERSTITIAL_GET, REWARDED_GET and
 * PREFETCH map to 1, 2 and 3, and all other ordinals read 0.
 */
package adtype;

public abstract class AdTypeSwitchMap {
    // Maps Endpoint ordinals to switch case indices.
    public static final int[] $SwitchMap$adtype$Endpoint;

    static {
        int[] mapping = new int[AdRequestType.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is swallowed so that its
        // slot stays 0.
        try {
            mapping[AdRequestType.INTERSTITIAL_GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdRequestType.REWARDED_GET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdRequestType.PREFETCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$adtype$Endpoint = mapping;
    }
}
