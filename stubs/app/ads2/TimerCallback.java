/* Stand-in for the ad SDK's timer listener type (the listener app.ads2.RetryTimer holds); no member of it is called. */
package app.ads2;

public interface TimerCallback {
}
