/*
 * Adds nothing of its own, since the constructor hands the context and class straight to
 * AdCallbackBase.
 */
package loader;

import app.base.AdCallbackBase;

import android.content.Context;

public final class ContextClassFetcher extends AdCallbackBase {
    public ContextClassFetcher(Context context, Class cls) {
        super(context, cls);
    }
}
