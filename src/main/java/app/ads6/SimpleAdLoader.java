/*
 * Abstract AdLoaderBase that adds nothing; concrete subclasses still implement showAd and pass all
 * constructor arguments on unchanged.
 */
package app.ads6;

import core.AdContext;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;

public abstract class SimpleAdLoader extends AdLoaderBase {

    public SimpleAdLoader(AdContext request, TaskScheduler scheduler, AdsFormat format, AdUnit unit, AdEventDispatcher dispatcher) {
        super(request, scheduler, format, unit, dispatcher);
    }
}
