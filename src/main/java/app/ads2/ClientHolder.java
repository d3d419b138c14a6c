/*
 * Pairs an AdEventHandler2 with a lazily computed value built from this holder.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.annotation.NonNull;

public final class ClientHolder {

    public final AdEventHandler2 client;
    public final Lazy clientLazy;

    public ClientHolder(
            @NonNull AdEventHandler2 client
    ) {
        this.client = client;
        // Lazy defers running ImpressionEventKeysLambda until clientLazy is first read, after
        // client is already assigned.
        clientLazy = LazyKt.lazy(new ImpressionEventKeysLambda(this));
    }

}
