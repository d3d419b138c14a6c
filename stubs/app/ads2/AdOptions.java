/* Stand-in for the ad SDK's ad view options that app.ads2.AdContainerView takes; no member of it is called. */
package app.ads2;

public class AdOptions {
}
