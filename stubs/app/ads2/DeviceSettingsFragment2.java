/* Stand-in for the ad SDK's impression-activity interface (the type ImpressionActivityState implements; the name is
 * the minifier's); ImpressionActivityState is its only implementation and no caller names a member. */
package app.ads2;

/** What an impression activity's state is seen as by the SDK. */
public interface DeviceSettingsFragment2 {
}
