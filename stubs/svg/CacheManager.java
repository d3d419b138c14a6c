/* Stand-in for a bundled SVG library internal (machine-made name); called members only. */
package svg;

/** A length: a number and its unit. */
public final class CacheManager {
    public final float value;
    public final NetworkInitializer unit;

    public CacheManager(float value, NetworkInitializer unit) {
        this.value = value;
        this.unit = unit;
    }
}
