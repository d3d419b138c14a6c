package io.bidmachine.util.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A network request run by the package's fetch task: its address, its connection and where its
 * result goes. A cancelled request (the cancel step sets cancelled first) hears no more from the
 * running task; the cancel itself is reported on the callback executor as a timed-out failure.
 */
public abstract class ElapsedTimeHolder {

    /** Where the request's end is reported (the main thread). */
    public static final Handler callbackExecutor = new Handler(Looper.getMainLooper());

    public final AtomicBoolean cancelled = new AtomicBoolean();

    public String url;

    /** Opens the connection for the request's address. */
    public abstract HttpURLConnection openConnection(URL url) throws IOException;

    /** The answer as the reader gave it (null for 204 or when the reader gives none). */
    public abstract void onSuccess(Object result);

    /** The request failed; cancelled is true when it ended by its cancel (timeout). */
    public abstract void onFailure(boolean cancelled, ErrorResult2 error);
}
