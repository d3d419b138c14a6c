/*
 * Holds the fields of a received response: status, headers, the value in requestTime, version,
 * body and call coroutine context. Trailers are not a constructor argument; they always come from
 * ResponseHeadersFactory.create(null).
 */
package http;

import io.ktor.utils.io.prn_2;

import kotlin.coroutines.CoroutineContext;

import response.ResponseHeaders;
import response.ResponseHeadersFactory;

import wrappers.AppContext2;
import wrappers.Headers;
import wrappers.ResourceType;

public final class HttpResponseData {
    public final CoroutineContext callContext;
    public final Object body;
    public final ResponseHeaders headers;
    public final Headers requestTime;
    public final AppContext2 statusCode;
    public final ResponseHeaders trailers;
    public final ResourceType version;

    public HttpResponseData(AppContext2 adContext2, ResponseHeaders headers, Headers requestTime,
                            ResourceType version, prn_2 body,
                            CoroutineContext callContext) {
        this.statusCode = adContext2;
        this.headers = headers;
        this.requestTime = requestTime;
        this.version = version;
        // The body arrives as a prn_2 but is kept in an Object field, so readers must cast it
        // back.
        this.body = body;
        this.callContext = callContext;
        this.trailers = ResponseHeadersFactory.create(null);
    }

    @Override
    public final String toString() {
        // Only the status code is printed; headers and body stay out of the string.
        return "HttpResponseData=(statusCode=" + this.statusCode + ")";
    }
}
