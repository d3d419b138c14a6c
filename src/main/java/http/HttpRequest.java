/*
 * Read-only request view: attributes, method and URL, headers via AdBindingHolder, and a coroutine
 * context making it a CoroutineScope.
 */
package http;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import wrappers.AdBindingHolder;
import wrappers.Analytics;
import app.wrappers.Request;

public interface HttpRequest extends AdBindingHolder, CoroutineScope {
    attrs.Attributes getAttributes();

    @Override
    CoroutineContext getCoroutineContext();

    Analytics getMethod();

    Request getUrl();
}
