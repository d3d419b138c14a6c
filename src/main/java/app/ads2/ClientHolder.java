package app.ads2;

import androidx.annotation.NonNull;
import app.ads.util.AdHelper;
import lazy.Lazy2;

public final class ClientHolder {

    public final AdEventHandler2 client;
    public final Lazy2 clientLazy;

    public ClientHolder(
            @NonNull AdEventHandler2 client
    ) {
        this.client = client;
        // Passes this before construction ends; the initializer runs later, on the first
        // clientLazy read.
        clientLazy = AdHelper.synchronizedLazy(new ClientLazyInitializer(this));
    }

}
