package adnetwork;

import callbacks.AdCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

/**
 * Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only.
 * A full-screen network adapter: loads an ad for a network unit, shows it, marks it used (expire)
 * and lets it go (release).
 */
public abstract class BaseAdAdapter {
    public abstract void load(ContextProvider contextProvider, AdBase adBase, AdLoadCallback requestCallback, NetworkParams networkParams, NetworkAdUnit networkAdUnit);

    public abstract void expire();

    public abstract void show(ContextProvider contextProvider, AdCallback adCallback, RendererConfiguration rendererConfiguration);

    public abstract void release();
}
