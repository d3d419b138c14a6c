/*
 * Provides one shared Transformation that returns the given resource unchanged at any requested
 * size. It adds nothing to the disk cache key, so applying it changes neither the output nor the
 * cache identity.
 */
package image.decode;

import app.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

import app.imageload.Transformation;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
