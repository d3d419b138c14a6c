/* Stand-in for the Yandex ads SDK's device info request (the SDK is not in the app); called members only. */
package yads;

/** The device info to apply, the source of the id and the kind of id. */
public class DeviceRequest {
    public DeviceOverrides info;
    public String id;
    public IdType type;
}
