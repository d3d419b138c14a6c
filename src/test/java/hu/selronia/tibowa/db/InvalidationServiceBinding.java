package hu.selronia.tibowa.db;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;

/** Test host set-up: the settings store binds Room's invalidation service (declared in the manifest); Robolectric runs the real one. */
public final class InvalidationServiceBinding {

    private InvalidationServiceBinding() {
    }

    public static void bind(Application app) {
        ComponentName room = new ComponentName(app, MultiInstanceInvalidationService.class);
        IBinder binder = Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent().setComponent(room));
        shadowOf(app).setComponentNameAndServiceForBindService(room, binder);
    }
}
