/* Stand-in for the Yandex ads SDK's device info a request brings (the SDK is not in the app); called members only. */
package yads;

/** An id to use instead of the resolved one, the limit-tracking flag and the install referrer. */
public class DeviceOverrides {
    public String overrideId;
    public boolean limitTracking;
    public String referrer;
}
