/*
 * Request view bound to a call: the constructor copies URL, method, headers and attributes out of
 * an HttpRequestData, and the coroutine context is read from the call on every access.
 */
package http;

import kotlin.coroutines.CoroutineContext;

import wrappers.Analytics;
import wrappers.Headers;
import app.wrappers.Request;

public final class HttpRequestImpl implements HttpRequest {
    public final attrs.Attributes attributes;
    public final io.ktor.client.call.com2_2 call;
    public final Analytics method;
    public final Headers headers;
    public final Request url;

    public HttpRequestImpl(io.ktor.client.call.com2_2 call, HttpRequestData data) {
        this.call = call;
        this.method = data.method;
        this.url = data.url;
        this.headers = data.headers;
        // The attributes object is shared with the data rather than copied, so changes through
        // either are seen by both; the data's body and job are not kept.
        this.attributes = data.attributes;
    }

    @Override
    public final attrs.Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.call.getCoroutineContext();
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final Analytics getMethod() {
        return this.method;
    }

    @Override
    public final Request getUrl() {
        return this.url;
    }
}
