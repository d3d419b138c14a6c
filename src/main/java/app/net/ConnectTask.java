/*
 * Runs one unit of background work chosen by state. State 0 performs an HttpRequest and reports
 * the outcome through the request's callback. Any other state calls render on an
 * AbstractAdRenderer and logs whatever it throws. The cancelled flag is read once at the start of
 * run, so cancelling has no effect on a run already under way.
 */
package app.net;

import ads.model.StringValue2;

import app.adview.AbstractAdRenderer;

import com.yandex.div2.e1_2;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import io.bidmachine.rendering.internal.repository.com2_2;
import io.bidmachine.rendering.internal.repository.com4_2;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.AdDataSignal;

public final class ConnectTask implements Runnable {
    /**
     * Setting this to true before run begins turns the whole run into a no-op.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public int state;
    public Object payload;

    /**
     * Leaves state at 0 and payload null, so both must be assigned before run; otherwise the HTTP
     * branch fails while reading the request's callback.
     */
    public ConnectTask() {
    }

    public ConnectTask(HttpRequest request) {
        state = 0;
        payload = request;
    }

    public ConnectTask(AbstractAdRenderer renderer) {
        state = 1;
        payload = renderer;
    }

    @Override
    public final void run() {
        if (!this.cancelled.get()) {

            // Fallback error text for a caught Throwable whose getMessage() is null.
            String str = "Unknown error";
            switch (state) {
                case 0:
                    HttpRequest httpRequest = (HttpRequest) payload;
                    com4_2 repositoryBase = httpRequest.callback;
                    HttpURLConnection connection = null;

                    try {
                        // Query parameters are appended to the URL first, then openConnection
                        // follows any redirects before the response code below is read.
                        connection = httpRequest.openConnection(HttpRequest.appendParams(httpRequest.url, httpRequest.params));
                        int responseCode = connection.getResponseCode();
                        // Only 200 and 204 count as success. A 200 with no parser and a 204 both
                        // deliver null, which deliverResult turns into the callback's own finally_
                        // source rather than a string result.
                        if (responseCode == 200) {

                            e1_2 parser = httpRequest.parser;
                            if (parser != null) {
                                try {
                                    String response = parser.super_(connection);
                                    httpRequest.deliverResult(response);
                                } catch (Throwable error) {
                                    StringValue2 source = new StringValue2(error.getMessage() != null ? error.getMessage() : str);
                                    if (repositoryBase != null) {
                                        BuildersKt.launch(repositoryBase.default_, repositoryBase.extends_.extends_(), CoroutineStart.DEFAULT, new com2_2(repositoryBase, source, null));
                                    }
                                }
                            } else {
                                httpRequest.deliverResult(null);
                            }
                        } else if (responseCode == 204) {
                            httpRequest.deliverResult(null);
                        } else {
                            // For example, a 404 with message Not Found yields "Server response
                            // code - 404 Not Found".
                            StringValue2 source = new StringValue2("Server response code - " + responseCode + " " + connection.getResponseMessage());
                            if (repositoryBase != null) {
                                BuildersKt.launch(repositoryBase.default_, repositoryBase.extends_.extends_(), CoroutineStart.DEFAULT, new com2_2(repositoryBase, source, null));
                            }
                        }
                    } catch (Throwable error) {
                        StringValue2 source = new StringValue2(error.getMessage() != null ? error.getMessage() : str);
                        if (repositoryBase != null) {
                            BuildersKt.launch(repositoryBase.default_, repositoryBase.extends_.extends_(), CoroutineStart.DEFAULT, new com2_2(repositoryBase, source, null));
                        }
                    } finally {
                        // Runs after success and failure alike. connection is still null if
                        // openConnection threw, because that method releases its own connection
                        // before rethrowing.
                        BundleFactory.disconnect(connection);
                    }

                    break;
                default:
                    try {

                        ((AbstractAdRenderer) payload).render();
                    } catch (Throwable error) {
                        // Renderer failures are only logged, not rethrown, so run returns normally
                        // on this branch.
                        AdDataSignal.logError(error);
                    }
                    break;
            }
        }
    }
}
