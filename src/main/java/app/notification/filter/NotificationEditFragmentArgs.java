/*
 * Reads the edit destination's single required argument, a long id, from a Bundle into the values
 * map. The getter reads it back, and equals, hashCode and toString all go through the getter.
 * Unlike ActionToNotificationEdit there is no -1 default here: the key must be present in the
 * bundle.
 */
package app.notification.filter;

import android.os.Bundle;

import app.callbacks2.MultiHandler;

import java.util.HashMap;

public final class NotificationEditFragmentArgs {
    public final HashMap values = new HashMap();

    public static NotificationEditFragmentArgs fromBundle(Bundle bundle) {
        NotificationEditFragmentArgs __result = new NotificationEditFragmentArgs();
        // The bundle gets this class's loader before any read, so its parcelled contents are
        // unpacked with the app's classes.
        bundle.setClassLoader(NotificationEditFragmentArgs.class.getClassLoader());
        // The id is required. When the key is missing, MultiHandler.failIllegalArgument is called and null is
        // returned instead of an instance.
        if (bundle.containsKey("notificationGroupEntityId")) {
            long notificationGroupEntityId;
            notificationGroupEntityId = bundle.getLong("notificationGroupEntityId");
            __result.values.put("notificationGroupEntityId", notificationGroupEntityId);
        } else {
            MultiHandler.failIllegalArgument("Required argument \"notificationGroupEntityId\" is missing and does not have an android:defaultValue");
            return null;
        }
        return __result;
    }
    @SuppressWarnings("unchecked")
    public long getNotificationGroupEntityId() {
        // Only instances built by fromBundle hold the id; on an instance with nothing put, the
        // cast unboxes null and throws NullPointerException.
        return (long) values.get("notificationGroupEntityId");
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NotificationEditFragmentArgs that = (NotificationEditFragmentArgs) object;
        if (values.containsKey("notificationGroupEntityId") != that.values.containsKey("notificationGroupEntityId")) {
            return false;
        }
        if (getNotificationGroupEntityId() != that.getNotificationGroupEntityId()) {
            return false; 
        }
        return true;
    }
    @Override
    public int hashCode() {
        int __result = 1;
        // Same fold as in ActionToNotificationEdit, without the action id: id 5 gives 36 and id -1
        // gives 31.
        __result = 31 * __result + (int)(getNotificationGroupEntityId() ^ (getNotificationGroupEntityId() >>> 32));
        return __result;
    }
    @Override
    public String toString() {
        return "NotificationEditFragmentArgs{"
                + "notificationGroupEntityId=" + getNotificationGroupEntityId()
                + "}";
    }
}
