/*
 * Fills a DeviceInfoHolder from a DeviceRequest: the device id is chosen by the id type, then
 * tracking limit, referrer and source are written. Example: type ordinal 1 with a null overrideId
 * falls back to the resolver, as ordinal 0 always does.
 */
package yads;

import android.content.Context;

import app.util3.ExceptionThrower;

public final class DeviceInfoFiller {
    public final DeviceInfoHolder target;
    public final DeviceIdResolver resolver;

    public DeviceInfoFiller(DeviceInfoHolder deviceInfoHolder, DeviceIdResolver deviceIdResolver) {
        this.target = deviceInfoHolder;
        this.resolver = deviceIdResolver;
    }

    public final void populate(Context context, DeviceRequest deviceRequest) {
        DeviceOverrides overrides = deviceRequest.info;
        String idSource = deviceRequest.id;
        IdType idType = deviceRequest.type;

        DeviceIdResolver resolver = this.resolver;
        // A null resolver throws NullPointerException here, before target is written.
        resolver.getClass();
        int ordinal = idType.ordinal();
        String str = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // For any other ordinal nothing below runs, so target is left untouched.
                ExceptionThrower.throwNoWhenBranch();
                return;
            } else {
                str = overrides.overrideId;
                if (str == null) {
                    str = resolver.resolve(context);
                }
            }
        } else {
            str = resolver.resolve(context);
        }

        DeviceInfoHolder deviceInfoHolder = this.target;

        deviceInfoHolder.deviceId = str;
        deviceInfoHolder.limitTracking = overrides.limitTracking;

        String str3 = overrides.referrer;
        Object object = DeviceInfoHolder.LOCK;
        synchronized (object) {
            // The referrer is replaced only by a non-empty value, so an absent one keeps the
            // stored referrer; only this write is under LOCK.
            if (str3 != null) {
                if (str3.length() != 0) {
                    deviceInfoHolder.referrer = str3;
                }
            }
        }

        this.target.source = idSource;
    }
}
