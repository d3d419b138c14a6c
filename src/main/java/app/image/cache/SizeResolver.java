package app.image.cache;

import coil.lpt3;

/**
 * Resolves a size for the given request.
 */
public interface SizeResolver {
    /**
     * Returns Object, so callers cast; OriginalSizeResolver returns a Size.
     */
    public Object size(lpt3 request);
}
