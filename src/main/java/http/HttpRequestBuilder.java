/*
 * Mutable request under construction: method, URL builder, headers, body, a supervisor job and an
 * attribute map. Callers set fields directly or through setters, and takeFrom copies another
 * builder's method, body, URL, headers and attributes into this one. The attribute map also stores
 * the body type descriptor under BodyKey and a nested map of engine capabilities.
 */
package http;

import attrs.AttrKey;
import attrs.Attributes;

import io.ktor.client.plugins.o0_2;
import io.ktor.client.plugins.p0_2;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletableJob;

import types.TypeDescriptor;

import util.HeaderUtils;

import wrappers.Analytics;
import wrappers.AppHolder;
import app.wrappers.HeaderMap;
import app.wrappers.RequestBuilder;

public final class HttpRequestBuilder implements AppHolder {
    public final HeaderMap headers;
    public Analytics method;
    public final RequestBuilder headersBuilder = new RequestBuilder();
    /**
     * Starts as the shared empty-content object, so a request with no body set still has a
     * non-null body.
     */
    public Object body = bodies.EmptyContent.INSTANCE;
    public CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    public final Attributes attributes = new Attributes();

    public HttpRequestBuilder() {
        method = Analytics.DEFAULT;
        headers = new HeaderMap(6);
    }

    @Override
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    /**
     * A null descriptor removes the key instead of storing null, so later lookups find no body
     * type rather than a stale one.
     */
    public final void setBody(TypeDescriptor ratingBar) {
        if (ratingBar != null) {
            this.attributes.put(BodyKey.INSTANCE, ratingBar);
        } else {
            this.attributes.allEntries().remove(BodyKey.INSTANCE);
        }
    }

    public final void setMethod(Analytics method) {
        this.method = method;
    }

    // Stores the instance in the engine capability map, creating the map when it is absent.
    public final void setPluginInstance(p0_2 object) {
        AttrKey key = io.ktor.client.engine.com9_2.throws_;
        org.bidon.sdk.ads.banner.com6_2 factory = new org.bidon.sdk.ads.banner.com6_2(22);
        ((Map) attributes.computeIfAbsent(key, factory)).put(o0_2.throws_, object);
    }

    public final void takeFrom(HttpRequestBuilder builder) {
        method = builder.method;
        body = builder.body;
        Attributes values = builder.attributes;
        // Goes through setBody so that a source without a body type clears this builder's entry.
        setBody((TypeDescriptor) values.get(BodyKey.INSTANCE));

        androidx.appcompat.app.Com1_2.r(headersBuilder, builder.headersBuilder);
        headersBuilder.setPathSegments(headersBuilder.getPathSegments());
        HeaderUtils.copyHeaders(headers, builder.headers);

        // Copy every attribute of the source builder.
        Iterator iterator = CollectionsKt.toList(values.allEntries().keySet()).iterator();

        while (iterator.hasNext()) {
            AttrKey key = (AttrKey) iterator.next();
            attributes.put(key, values.getValue(key));
        }
    }
}
