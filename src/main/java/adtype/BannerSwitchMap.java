/*
 * Builds a table indexed by AdRequestType ordinal in which only BANNER_GET maps to 1 and every
 * other ordinal stays 0.
 */
package adtype;

public abstract class BannerSwitchMap {
    // Maps Endpoint ordinals to switch case indices.
    public static final int[] $SwitchMap$adtype$Endpoint;

    static {
        int[] mapping = new int[AdRequestType.values().length];
        try {
            mapping[AdRequestType.BANNER_GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$adtype$Endpoint = mapping;
    }
}
