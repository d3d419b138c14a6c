/*
 * Holds the final fields of a built request: URL, method, headers, body, job and attributes. The
 * constructor exposes the keys of the engine capability map kept in the attributes, and
 * getPluginInstance reads the entry that HttpRequestBuilder.setPluginInstance writes into that
 * same map.
 */
package http;

import io.ktor.client.plugins.o0_2;

import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.Job;

import payload.Body;

import wrappers.Analytics;
import wrappers.Headers;
import app.wrappers.Request;

public final class HttpRequestData {
    public final attrs.Attributes attributes;
    public final Set attributeKeys;
    public final Body body;
    public final Headers headers;
    public final Job job;
    public final Analytics method;
    public final Request url;

    public HttpRequestData(Request url, Analytics method, Headers headers, Body body, Job job, attrs.Attributes attributes) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.job = job;
        this.attributes = attributes;
        Map map = (Map) attributes.get(io.ktor.client.engine.com9_2.throws_);
        // Without a capability map the keys fall back to the empty set, so attributeKeys is never
        // null.
        Set set = map != null ? map.keySet() : null;
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        this.attributeKeys = set;
    }

    public final Object getPluginInstance() {
        Map map = (Map) this.attributes.get(io.ktor.client.engine.com9_2.throws_);
        // Returns null both when the capability map is absent and when it holds no plugin entry.
        if (map != null) {
            return map.get(o0_2.throws_);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ")";
    }
}
