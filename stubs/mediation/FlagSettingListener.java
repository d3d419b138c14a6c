/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package mediation;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

/** A banner network adapter: loads an ad for a network unit, is paused and destroyed by its holder. */
public abstract class FlagSettingListener {
    public abstract void load(ContextProvider contextProvider, AdContainer callback, BatteryDetailsViewHolder requestParams, ActivityRecord networkParams, NetworkAdUnit networkAdUnit);

    public abstract void destroy();

    public abstract void pause();

    public abstract void onRendererReady(RendererConfiguration rendererConfiguration);
}
