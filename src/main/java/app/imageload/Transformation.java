/*
 * A cache Key that also turns a Resource into one of a target size.
 */
package app.imageload;

import app.engine.Resource;

import android.content.Context;

public interface Transformation extends Key {
Resource transform(
        Context context, Resource resource, int outWidth, int outHeight);
}
