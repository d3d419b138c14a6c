/*
 * Permission strategy that forbids any permission missing from the current allowed set. It starts
 * empty, so everything is forbidden until a set is supplied. Replacing the set and checking
 * against it both lock on the instance.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.permission.PermissionStrategy;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class e_2 implements PermissionStrategy {

    // Permissions that may be used; any other permission is forbidden
    public Set a = kotlin.collections.SetsKt.emptySet();

    public final void a(@NotNull Set<String> permissions) {
        synchronized (this) {
            a = permissions;
        }
    }

    @Override
    public final boolean forbidUsePermission(@NotNull String permission) {
        boolean forbidden;
        synchronized (this) {
            forbidden = !a.contains(permission);
        }
        return forbidden;
    }
}
