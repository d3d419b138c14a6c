package app.common;

import android.content.Context;

import app.device.AlertType;
import app.device.DeviceCapabilities;
import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.Caches;
import hu.selronia.tibowa.uimanager.IconEntry;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The executors of one database (named "app", "notification", ...): secondary runs its queries and
 * transactions; its threads are named after the database.
 */
public final class DispatchHolder {
    public final String name;
    public final ExecutorService secondary;
    /** Runs what follows a database task on the main (UI) thread: lists, snackbars. */
    public final common.TaskExecutor mainThread = new common.TaskExecutor(new android.os.Handler(android.os.Looper.getMainLooper()));

    public DispatchHolder(String name) {
        this.name = name;
        final AtomicInteger count = new AtomicInteger();
        this.secondary = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, name + "-db-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        this.map = null;
    }

    /**
     * The alert icons (kind 15, Caches.cache): the drawable of each alert the watch shows, in map. The tree
     * holds no alert icons: every alert shows the notification settings icon.
     */
    public final HashMap<AlertType, Integer> map;

    public DispatchHolder(int kind) {
        this.name = null;
        this.secondary = null;
        this.map = new HashMap<>();
        for (AlertType type : AlertType.values()) {
            map.put(type, R.drawable.ic_settings_all_devices_notification_24dp);
        }
        if (kind == 16) {
            colors = buildColors();
        }
    }

    /** The alerts a notification group can send (DeviceCapabilities.ALERT_TYPES), each with its icon. */
    public static IconEntry[] buildIcons(Context context, DeviceCapabilities capabilities) {
        AlertType[] types = DeviceCapabilities.ALERT_TYPES;
        IconEntry[] entries = new IconEntry[types.length];
        for (int i = 0; i < types.length; i++) {
            entries[i] = new IconEntry(types[i], AppUtils.loadDrawable(context, Caches.cache.map.get(types[i])));
        }
        return entries;
    }

    /** Whether the caller runs on the main (UI) thread. */
    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /**
     * The ad SDK's privacy standards (ModuleFactory's holder): the consents added, by standard (data), the
     * preferences they are saved to and the tracker the consent data reports through. data starts empty.
     */
    public java.util.HashMap data;
    public android.content.SharedPreferences preferences;
    public app.ads2.ValueTransformer tracker;

    public DispatchHolder(android.content.SharedPreferences preferences, app.ads2.ValueTransformer tracker) {
        this.name = null;
        this.secondary = null;
        this.map = null;
        this.data = new java.util.HashMap();
        this.preferences = preferences;
        this.tracker = tracker;
    }

    /**
     * The window background colours (kind 16, UiConstants.sharedCache; ColorPickerDialog): each entry's
     * colour in b and its "#AARRGGBB" text in c. Entry 0 stands for the theme's own surface (picking it
     * stores no colour). The tree holds no palette: the list holds that entry alone, drawn in the
     * app's light background colour.
     */
    public Object colors;

    private static androidx.compose.animation.core.j1_2[] buildColors() {
        return new androidx.compose.animation.core.j1_2[]{new androidx.compose.animation.core.j1_2(0xFFF5F5F5, "#FFF5F5F5")};
    }

    /** The Media3 renderers factory of the ad SDK's player (androidx.media3.exoplayer.lpt2 kind 5): the context its renderers are made for. */
    public Context context;

    public DispatchHolder(Context context) {
        this.name = null;
        this.secondary = null;
        this.map = null;
        this.context = context;
    }
}
