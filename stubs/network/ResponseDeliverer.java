/* Stand-in for an ad SDK's bundled copy of Volley's response delivery (renamed package); called members only. */
package network;

import tasks.TaskRunnable;

/** Hands a request its response, then runs the given task. */
public interface ResponseDeliverer {
    void deliverResponse(NetworkRequest request, NetworkResponse response, TaskRunnable runnable);
}
