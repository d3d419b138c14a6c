/*
 * Stand-in for a minified holder that carries a service callback in its field c; under this name the
 * tree also keeps its own firmware upload helper (the watch-face pages' uploadTask, FirmwareAidlHelper
 * in its log lines): it hands a file to the watch service's firmware transfer (UiService.startWithArgs)
 * with a FirmwareCallbackStub, whose progress, start and end reach the page (b, a StateListener) as
 * notifyLevel, notifyMode and notifyState.
 */
package androidx.paging;

import android.os.Bundle;
import android.os.RemoteException;

import app.aidl.FirmwareCallback;
import app.aidl.UiService;
import app.device.AppContext;
import app.device.AppState;
import app.device.FileType;
import app.device.FirmwareCallbackStub;
import app.device.StateListener;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class k_2 implements Runnable {
    public final Object c;
    /** The page told of the upload (a WeakReference to a StateListener); null once released. */
    public Object b;

    /** The merged step's kind (29: an MRAID click-through was opened; b is its click callback); -1 otherwise. */
    private int kind = -1;

    public k_2(Object c) {
        this.c = c;
    }

    public k_2(int kind, Object c, Object b) {
        this.kind = kind;
        this.c = c;
        this.b = b;
    }

    /** Kind 29: the click callback hears the click-through is handled. */
    @Override
    public void run() {
        if (kind == 29) {
            ((app.spinner.MraidLoadCallback) b).complete();
        }
    }

    /** Starts the upload of the file at path as a firmware of the given type; time is the server index's time the transfer stores. */
    public k_2(StateListener listener, FileType type, long time, String path) {
        this.b = new WeakReference<>(listener);
        FirmwareCallbackStub callback = new FirmwareCallbackStub(this);
        this.c = callback;
        Bundle config = new Bundle();
        config.putSerializable("hu.example.mibandage.extra.FIRMWARE_TYPE", type);
        config.putByteArray("com.example.watchapp.extra.FIRMWARE_FILE_PATH", path.getBytes(StandardCharsets.UTF_8));
        config.putLong("com.example.watchapp.extra.INDEX_SERVER_TIME", time);
        // Without the service the page hears the end of a failed start (-1), as the transfer reports one.
        AppState.instance.scheduler.schedule("FIRMWARE", service -> service.startWithArgs(callback, config),
                () -> callback.onResult(-1));
    }

    /**
     * The page lets go of the upload (cancel: it is leaving, not told of the end): it hears nothing more,
     * and the service releases the transfer and drops the callback.
     */
    public final void instanceof_(StateListener listener, boolean cancel) {
        Object ref = b;
        if (ref != null && ((WeakReference) ref).get() == listener) {
            b = null;
        }
        AppState.instance.scheduler.schedule("FIRMWARE_RELEASE", service -> service.registerCallback((FirmwareCallback) c),
                () -> { });
    }

    /** Whether the service's transfer still runs (false without the service). */
    public final boolean implements_() {
        UiService service = AppState.instance.scheduler.uiService;
        if (service == null) {
            return false;
        }
        try {
            return service.unregisterCallback((FirmwareCallback) c);
        } catch (RemoteException e) {
            AppContext.instance.logError("FirmwareAidlHelper.isRunning() ", e);
            return false;
        }
    }
}
