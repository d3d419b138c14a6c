package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * CoroutineContext key bound to a [mutex].
 */
data class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<CoroutineContext.Element>
