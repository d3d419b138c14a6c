/* Stand-in for a bundled ktor internal (the client call a request belongs to, machine-made name): its coroutine context; called members only. */
package io.ktor.client.call;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class com2_2 implements CoroutineScope {
    @Override
    public abstract CoroutineContext getCoroutineContext();
}
