package app.ads2;

import kotlin.jvm.functions.Function0;

/**
 * Builds the network marker of VideoRepository's network lazy (AdUnitFactory reads it as an EmptyMarker).
 */
public final class NetworkFactory implements Function0<EmptyMarker> {
    public static final NetworkFactory INSTANCE = new NetworkFactory();

    @Override
    public EmptyMarker invoke() {
        return new EmptyMarker();
    }
}
