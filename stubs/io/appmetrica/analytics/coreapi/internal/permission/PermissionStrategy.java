/* Stand-in for AppMetrica's permission strategy type (the AppMetrica SDK is not in the app); the one
 * member that io.appmetrica.analytics.remotepermissions.impl.e_2 implements. */
package io.appmetrica.analytics.coreapi.internal.permission;

public interface PermissionStrategy {
    /** True when the permission may not be used. */
    boolean forbidUsePermission(String permission);
}
