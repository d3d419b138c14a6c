package ads3;

import android.app.Activity;

import io.bidmachine.AdsFormat;

/** A full-screen GAM ad: shown on an activity, reporting to the forwarder it is given. */
public abstract class InterstitialAdapter extends GamAdAdapter {

    public InterstitialAdapter(GamAdCache adCache, AdsFormat format, AdUnitConfig adUnitConfig) {
        super(adCache, format, adUnitConfig);
    }

    public abstract void show(Activity activity, DualAdEventForwarder forwarder);
}
