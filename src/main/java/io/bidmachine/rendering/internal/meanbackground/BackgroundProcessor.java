/*
 * One method, process, takes a coroutine context, a view and a continuation and returns an untyped
 * Object.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public interface BackgroundProcessor {

    Object process(CoroutineContext context, View view, ContinuationImpl continuation);
}
