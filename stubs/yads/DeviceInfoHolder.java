/* Stand-in for the Yandex ads SDK's device info holder (the SDK is not in the app) that yads.DeviceInfoFiller fills;
 * called members only. */
package yads;

/** The device's advertising id, its limit-tracking flag, the install referrer (written under LOCK) and the id's source. */
public class DeviceInfoHolder {
    public static final Object LOCK = new Object();

    public String deviceId;
    public boolean limitTracking;
    public String referrer;
    public String source;
}
