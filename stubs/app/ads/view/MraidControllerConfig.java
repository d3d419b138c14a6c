/* Stand-in for the bundled IAB MRAID library's view settings (renamed package); called members only. */
package app.ads.view;

import load.LoadMode;

import mraid.AppHolder;

/**
 * How an MRAID ad view is set up: its placement, markup and base address, how it loads, the
 * close delay (seconds) and the listener that hears its load and show events.
 */
public class MraidControllerConfig {
    public final MraidPlacement placement;
    public String markup;
    public String baseUrl;
    public LoadMode loadMode;
    public boolean volatileFlag;
    public int closeDelay;
    public AppHolder callback;

    public MraidControllerConfig(MraidPlacement placement) {
        this.placement = placement;
    }
}
