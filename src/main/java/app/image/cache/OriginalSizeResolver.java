/*
 * Resolves every request to Size.ORIGINAL, whatever request is passed, and makes all instances
 * interchangeable: any two compare equal and share the hash of Size.ORIGINAL.
 */
package app.image.cache;

import coil.lpt3;

/**
 * A [SizeResolver] which always returns [Size.ORIGINAL].
 */
public final class OriginalSizeResolver implements SizeResolver {
    @Override
    public Object size(lpt3 request){
        return Size.ORIGINAL;
    }
    @Override
    public final boolean equals(Object other) {
        return this == other
                || other instanceof OriginalSizeResolver
                && Size.ORIGINAL.equals(Size.ORIGINAL);
    }

    @Override
    public final int hashCode() {
        return Size.ORIGINAL.hashCode();
    }
}
