package adnetwork;

import callbacks.AdCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

import java.util.Map;

/**
 * Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only.
 * A full-screen network adapter: loads an ad for a network unit, shows it, and is cleared or
 * destroyed by its holder.
 */
public abstract class AbstractFullscreenAdapter {
    public abstract void load(ContextProvider contextProvider, AdBase adBase, AdParams adParams, AdLoadCallback adLoadCallback, NetworkAdUnit networkAdUnit);

    public abstract void show(ContextProvider contextProvider, AdCallback adCallback, RendererConfiguration rendererConfiguration);

    public abstract void clear();

    public abstract void destroy();

    public abstract Map getExtras();
}
