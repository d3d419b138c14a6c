/*
 * GamBaseAd base that passes its constructor arguments on unchanged and requires subclasses to
 * implement showing.
 */
package app.ads6;

import android.app.Activity;

import core.AdContext;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;

public abstract class AdLoaderBase extends GamBaseAd {

    public AdLoaderBase(AdContext request, TaskScheduler scheduler, AdsFormat format, AdUnit unit, AdEventDispatcher dispatcher) {
        super(request, scheduler, format, unit, dispatcher);
    }

    /**
     * Takes the activity to display in and the wrapper that carries the show callbacks.
     */
    public abstract void showAd(Activity activity, AdCallbackWrapper callback);
}
