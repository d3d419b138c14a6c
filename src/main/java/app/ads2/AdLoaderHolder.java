package app.ads2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AdLoaderHolder {
    public final Context context;

    /**
     * Every argument except context must be non-null, though only context is stored.
     */
    public AdLoaderHolder(Context context, Base64Utils engineFactory, IdentityProvider settingsProvider, AtomicReference sessionRef, ServiceBundle listener) {
        engineFactory.getClass();
        settingsProvider.getClass();
        sessionRef.getClass();
        listener.getClass();
        this.context = context;
    }
}
