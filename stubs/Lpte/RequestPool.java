/* Stand-in for the inflate thread of androidx's async layout inflater (not served on Maven Central): one
   background thread takes queued requests, inflates each off the main thread and hands it back to the
   request's handler; the requests themselves are pooled for reuse. */
package Lpte;

import android.os.Message;
import android.util.Log;

import androidx.core.util.Pools;

import java.util.concurrent.ArrayBlockingQueue;

public final class RequestPool extends Thread {
    public static final RequestPool INSTANCE;

    static {
        INSTANCE = new RequestPool();
        INSTANCE.start();
    }

    public final ArrayBlockingQueue<InflateRequest> queue = new ArrayBlockingQueue<>(10);
    public final Pools.SynchronizedPool<InflateRequest> pool = new Pools.SynchronizedPool<>(10);

    private RequestPool() {
        super("AsyncLayoutInflater");
        setDaemon(true);
    }

    /** Inflates one request; a failure leaves view null, so the handler inflates it on the main thread. */
    public void runInner() {
        InflateRequest request;
        try {
            request = queue.take();
        } catch (InterruptedException e) {
            Log.w("AsyncLayoutInflater", e);
            return;
        }
        try {
            request.view = request.inflater.inflate(request.layoutResId, request.container, false);
        } catch (RuntimeException e) {
            Log.w("AsyncLayoutInflater", "Failed to inflate resource in the background! Retrying on the UI thread", e);
        }
        Message.obtain(request.handler, 0, request).sendToTarget();
    }

    @Override
    public void run() {
        while (true) {
            runInner();
        }
    }
}
