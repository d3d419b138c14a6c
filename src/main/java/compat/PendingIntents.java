package compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The result broadcast that a watch request hands the service: the service sends it when the
 * request is done. Immutable, as newer Android versions require a mutability flag and the sender
 * fills nothing in.
 */
public final class PendingIntents {
    private PendingIntents() {
    }

    public static PendingIntent create(Context context, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
