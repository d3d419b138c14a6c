package image.decode;

import app.engine.f_2;

import android.content.Context;

import java.security.MessageDigest;

import app.imageload.lpt5;

/**
 * Leaves the resource unchanged and writes nothing into the digest.
 */
public final class IdentityTransformation implements lpt5 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final f_2 default_(Context context, f_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void throws_(MessageDigest messageDigest) {
    }
}
