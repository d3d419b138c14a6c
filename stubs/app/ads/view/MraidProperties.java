/* Stand-in for the bundled IAB MRAID library's ad properties (renamed package); called members only. */
package app.ads.view;

/** The orientation properties an MRAID ad asked for. */
public class MraidProperties {
    public boolean allowOrientationChange = true;
    public String forceOrientation = "none";
}
