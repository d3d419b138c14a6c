/* Stand-in for the Yandex ads SDK's device id kinds (the SDK is not in the app): yads.DeviceInfoFiller resolves the
 * first kind's id always and the second's only when the request brings none. */
package yads;

public enum IdType {
    RESOLVED,
    OVERRIDABLE
}
