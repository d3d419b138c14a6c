package app.ads2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AdLoaderHolder {
    public final Context context;

    /** The identity whose job start() launches. */
    public final IdentityProvider identityProvider;

    /**
     * Every argument except context must be non-null, though only context and the identity are stored.
     */
    public AdLoaderHolder(Context context, Base64Utils engineFactory, IdentityProvider settingsProvider, AtomicReference sessionRef, ServiceBundle listener) {
        engineFactory.getClass();
        settingsProvider.getClass();
        sessionRef.getClass();
        listener.getClass();
        this.context = context;
        this.identityProvider = settingsProvider;
    }

    /** Starts the identity: launches its identity job (ActionRunnable does so before the SDK initializes). */
    public final void start() {
        identityProvider.launchIdentityJob();
    }
}
