/*
 * Final, instantiable AdLoaderBase that adds no behaviour; it forwards every argument unchanged,
 * so the base class's null checks and view wrapping apply.
 */
package app.ads2;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ConcreteAdLoader extends AdLoaderBase {
    public ConcreteAdLoader(Context context, String location, AdSettings networks, Marker5 events, String adType, AdHost adHost, EventSink playback, Function1 bridgeProvider) {
        super(context, location, networks, events, adType, adHost, playback, bridgeProvider);
    }
}
