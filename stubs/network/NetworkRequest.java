/* Stand-in for an ad SDK's bundled copy of Volley's request (renamed package); called members only. */
package network;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/** A network request: hands its parsed result or error to its listeners and keeps the markers of its steps. */
public abstract class NetworkRequest {
    public final List<String> markers = new ArrayList<>();
    private volatile boolean canceled;
    private volatile boolean delivered;
    private volatile boolean finished;

    public abstract void deliverResponse(Object result);

    public abstract void deliverError(VolleyError error);

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void markDelivered() {
        delivered = true;
    }

    public boolean hasHadResponseDelivered() {
        return delivered;
    }

    public void addMarker(String tag) {
        synchronized (markers) {
            markers.add(tag);
        }
    }

    /** Marks the request done (the tag tells why). */
    public void finish(String tag) {
        addMarker(tag);
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
