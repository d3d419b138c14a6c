/*
 * Describes one HTTP call (URL, method, headers, query parameters, optional parser and callback)
 * and performs its network side. appendParams builds the final URL, and openConnection opens it
 * and follows redirects hop by hop with the same method and headers. deliverResult launches a
 * coroutine on the callback's scope with either the parsed string or the callback's own finally_
 * source. ConnectTask calls these in that order during its run.
 */
package app.net;

import ads.model.StringValue2;

import android.net.Uri;
import android.text.TextUtils;

import app.task.TaskCallback;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.yandex.div2.e1_2;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import io.bidmachine.rendering.internal.lpt3;
import io.bidmachine.rendering.internal.repository.com4_2;
import io.bidmachine.rendering.internal.repository.g_2;
import io.bidmachine.util.lpt9_2;
import io.bidmachine.util.nul;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HttpRequest {
    public static final io.bidmachine.util.taskmanager.coroutine.com3_2 sharedRunner;
    public final com4_2 callback;
    public final Map headers;
    public final HttpMethod method;
    public final e1_2 parser;
    public final Map params;
    public final String url;
    public ConnectTask task;

    public TaskCallback listener;

    static {
        sharedRunner = new io.bidmachine.util.taskmanager.coroutine.com3_2();
    }

    public HttpRequest(String url, HttpMethod method, HashMap headers, HashMap params, e1_2 parser, g_2 callback) {
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.parser = parser;
        this.method = method;
        this.callback = callback;
    }

    public static final String appendParams(String url, Map params) {
        if (params.isEmpty()) {
            return url;
        }
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        Uri uri = buildUpon.build();
        return uri.toString();
    }

    public final HttpURLConnection openConnection(String url) throws IOException {
        return openConnection(url, 0);
    }

    // Same hop count that HttpURLConnection follows by default.
    private static final int MAX_REDIRECTS = 20;

    private HttpURLConnection openConnection(String url, int redirects) throws IOException {
        URL netUrl = new URL(url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(netUrl.openConnection());
            // With automatic following off, getResponseCode reports the 3xx itself, and each new
            // hop is rebuilt with the same method and headers.
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(this.method.getValue());
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            // getResponseCode sends the request, so the method and headers set above must be in
            // place before this call.
            int responseCode = connection.getResponseCode();
            // Redirects are followed manually
            switch (responseCode) {
                case 301:
                case 302:
                case 303:
                case 305:
                case 307:
                // Only these codes are followed; 300, 304 and other 3xx codes fall through and are
                // returned as they are.
                case 308:

                    String str = connection.getHeaderField("Location");
                    if (!TextUtils.isEmpty(str)) {
                        int ignored = lpt9_2.throws_;
                        // The hop count starts at 0, so at most 20 redirects are followed, and the
                        // 21st response is returned even if it redirects again.
                        if (nul.super_(str) && redirects < MAX_REDIRECTS) {
                            // Each hop's connection is released before the next is opened, so only
                            // the final connection reaches the caller.
                            BundleFactory.disconnect(connection);
                            return openConnection(str, redirects + 1);
                        }
                    }
                    // With Location missing or rejected, or too many redirects, the 3xx connection
                    // is returned as is, and
                    // the caller reports it as a non-200 failure.
                    break;
                default:
                    break;
            }
            return connection;
        } catch (Throwable error) {
            // On any failure the partly opened connection is released here and the error rethrown,
            // so a caller that gets an exception has no connection to clean up.
            BundleFactory.disconnect(connection);
            throw error;
        }
    }

    public final void deliverResult(String input) {
        com4_2 callback = this.callback;
        // Without a callback the result is discarded.
        if (callback == null) {
            return;
        }
        lpt3 settings = callback.extends_;
        CoroutineScope scope = callback.default_;
        // A non-null string goes through com3_2. Null, which ConnectTask passes for a 204 or when
        // there is no parser, goes through com2_2 with the callback's finally_ value, the same
        // path ConnectTask uses for failures.
        if (input != null) {
            BuildersKt.launch(scope, settings.extends_(), CoroutineStart.DEFAULT, new io.bidmachine.rendering.internal.repository.com3_2(callback, input, null));
        } else {
            StringValue2 source = ((g_2) callback).finally_;
            BuildersKt.launch(scope, settings.extends_(), CoroutineStart.DEFAULT, new io.bidmachine.rendering.internal.repository.com2_2(callback, source, null));
        }
    }
}
