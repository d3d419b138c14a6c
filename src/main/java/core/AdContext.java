package core;

/**
 * What the GAM waterfall's ads are created with: the key that ads of one context share their
 * cache under.
 */
public final class AdContext {
    public final String contextKey;

    public AdContext(String contextKey) {
        this.contextKey = contextKey;
    }
}
