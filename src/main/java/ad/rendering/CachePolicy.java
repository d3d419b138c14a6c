package ad.rendering;

/**
 * A rendered ad's view and the attacher that puts it into a container (ActionTask attaches the one
 * with the other).
 */
public final class CachePolicy {
    public Object adView;
    public Object attacher;
}
