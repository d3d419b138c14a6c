package app.device;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.aidl.UiService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The main process's client of the watch service's binder (UIAidlService, in the app's other process).
 * A call runs at once while bound; otherwise it waits under its key (a later call under the same key
 * replaces it) until the binding is made. Calls that find no service (it cannot be bound, does not answer
 * in time, or throws) run their fallback, the broadcast that says the same.
 */
public final class WatchFaceViewModel {
    public static final long BIND_TIMEOUT_MILLIS = 5000L;
    public static final int MAX_RETRIES = 3;

    public volatile UiService uiService;
    public volatile IBinder binder;
    public volatile IBinder.DeathRecipient deathRecipient;
    public volatile int retryCount;
    public final AtomicBoolean binding = new AtomicBoolean();
    public final AidlServiceConnection serviceConnection = new AidlServiceConnection(this);
    public final LinkedHashMap<String, Object[]> pending = new LinkedHashMap<>();
    public final Runnable bindTimeout = () -> {
        binding.set(false);
        runFallbacks();
    };

    public final void schedule(String key, RemoteCall call, Runnable fallback) {
        UiService service = uiService;
        if (service != null) {
            try {
                call.call(service);
                return;
            } catch (RemoteException | RuntimeException e) {
                AppContext.instance.logError("UIAidlClient.schedule() " + key, e);
                fallback.run();
                return;
            }
        }
        synchronized (pending) {
            pending.remove(key);
            pending.put(key, new Object[]{call, fallback});
        }
        if (uiService != null) {
            onBound();
            return;
        }
        bind();
    }

    public final void bind() {
        if (uiService != null || !binding.compareAndSet(false, true)) {
            return;
        }
        AppContext app = AppContext.instance;
        boolean bound;
        try {
            bound = app.bindService(new Intent().setClassName(app, "hu.selronia.tibowa.UIAidlService"),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            AppContext.instance.logError("UIAidlClient.bind() ", e);
            bound = false;
        }
        if (!bound) {
            binding.set(false);
            runFallbacks();
            return;
        }
        app.handler.postDelayed(bindTimeout, BIND_TIMEOUT_MILLIS);
    }

    public final void rebind() {
        if (retryCount++ < MAX_RETRIES) {
            bind();
        } else {
            runFallbacks();
        }
    }

    /** The binding is made: the waiting calls run on the service, in the order they came. */
    public final void onBound() {
        for (Object[] waiting : takePending()) {
            UiService service = uiService;
            try {
                if (service == null) {
                    throw new RemoteException("service gone");
                }
                ((RemoteCall) waiting[0]).call(service);
            } catch (RemoteException | RuntimeException e) {
                AppContext.instance.logError("UIAidlClient.onBound() ", e);
                ((Runnable) waiting[1]).run();
            }
        }
    }

    public final void runFallbacks() {
        for (Object[] waiting : takePending()) {
            ((Runnable) waiting[1]).run();
        }
    }

    private List<Object[]> takePending() {
        synchronized (pending) {
            List<Object[]> calls = new ArrayList<>(pending.values());
            pending.clear();
            return calls;
        }
    }

    public static void unlinkBinder(WatchFaceViewModel client) {
        IBinder binder = client.binder;
        IBinder.DeathRecipient recipient = client.deathRecipient;
        if (binder != null && recipient != null) {
            try {
                binder.unlinkToDeath(recipient, 0);
            } catch (RuntimeException ignored) {
                // already unlinked, or a local binder
            }
        }
        client.binder = null;
        client.deathRecipient = null;
    }
}
