/*
 * Describes one navigation action whose only argument is a long id for the notification edit
 * destination. The id sits in the values map under "notificationGroupEntityId". getArguments
 * copies it into a Bundle and writes -1 when it was never put. equals, hashCode and toString read
 * it back through the getter.
 */
package app.notification.filter;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import hu.selronia.haylou.hello.R;

import java.util.HashMap;

public final class ActionToNotificationEdit implements NavDirections {
    /**
     * Callers put the id here as a boxed Long; the getter and getArguments cast it back to long,
     * so any other type under this key throws ClassCastException.
     */
    public final HashMap values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public long getNotificationGroupEntityId() {
        // When the id was never put, -1 is returned, the same default that getArguments passes.
        return values.containsKey("notificationGroupEntityId") ? (long) values.get("notificationGroupEntityId") : -1L;
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToNotificationEdit that = (ActionToNotificationEdit) object;
        // Presence is compared before the defaulted value, so an action with an explicit -1 is not
        // equal to one whose id was never put.
        if (values.containsKey("notificationGroupEntityId") != that.values.containsKey("notificationGroupEntityId")) {
            return false;
        }
        if (getNotificationGroupEntityId() != that.getNotificationGroupEntityId()) {
            return false;
        }
        return true;
    }
    @Override
    public int getActionId() {
        return R.id.action_notification_to_notificationedit;
    }
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("notificationGroupEntityId")) {
            long notificationGroupEntityId = (long) values.get("notificationGroupEntityId");
            __result.putLong("notificationGroupEntityId", notificationGroupEntityId);
        } else {
            __result.putLong("notificationGroupEntityId", (-1L));
        }
        return __result;
    }
    @Override
    public int hashCode() {
        int __result = 1;
        // Folds the 64-bit id into an int by xoring its two halves: id 5 gives 31 + 5 = 36 before
        // the action id is mixed in, while -1 folds to 0 and gives 31.
        __result = 31 * __result + (int)(getNotificationGroupEntityId() ^ (getNotificationGroupEntityId() >>> 32));
        __result = 31 * __result + getActionId();
        return __result;
    }
    @Override
    public String toString() {
        return "ActionNavigationFragmentNotificationToNotificationEditFragment(actionId=" + getActionId() + "){" 
                + "notificationGroupEntityId=" + getNotificationGroupEntityId()
                + "}";
    }
}
