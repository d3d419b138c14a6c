/*
 * Abstract base view for ad loaders that adapts its shorter constructor to BaseAdView's longer
 * one.
 */
package app.ads2;

import android.content.Context;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public abstract class AdLoaderBase extends BaseAdView {
    public AdLoaderBase(Context context, String location, AdSettings networks, Marker5 events,
                        String adType, AdHost adHost, EventSink playback,
                        Function1 bridgeProvider) {
        // The null checks sit inside the argument list because super must run first; adHost is
        // paired with a new Placeholder inside a ViewWrapperMapper.
        super(context,
              location,
              Objects.requireNonNull(networks),
              Objects.requireNonNull(events),
              adType,
              playback,
              bridgeProvider,
              new ViewWrapperMapper(Objects.requireNonNull(adHost), new Placeholder()),
              null,
              256);
    }
}
