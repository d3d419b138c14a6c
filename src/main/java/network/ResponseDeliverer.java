package network;

import com.android.volley.Request;
import com.android.volley.Response;

import tasks.TaskRunnable;

/** Hands a request's parsed response on, then runs the given task after it. */
public interface ResponseDeliverer {

    void deliverResponse(Request request, Response response, TaskRunnable runnable);
}
