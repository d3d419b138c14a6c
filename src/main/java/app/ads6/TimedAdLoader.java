/*
 * Abstract AdLoaderBase that adds nothing of its own; subclasses implement showAd and forward
 * every constructor argument unchanged.
 */
package app.ads6;

import core.AdContext;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;

public abstract class TimedAdLoader extends AdLoaderBase {

    public TimedAdLoader(AdContext request, TaskScheduler scheduler, AdsFormat type, AdUnit unit, AdEventDispatcher dispatcher) {
        super(request, scheduler, type, unit, dispatcher);
    }
}
