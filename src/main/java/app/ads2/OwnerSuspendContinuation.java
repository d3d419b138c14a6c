/*
 * Continuation frame for DownloaderCache.initializeState. When resumed, it records the result,
 * sets the sign bit of label and re-enters initializeState with itself. The label, saved state and
 * saved value carry progress between suspension points.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation extends ContinuationImpl {
public int label;
public Object result;
public Object savedState;
public Object savedValue;
public final DownloaderCache owner;

public OwnerSuspendContinuation(DownloaderCache owner, Continuation continuation) {
super(continuation);
this.owner = owner;
}

@Override
public final Object invokeSuspend(Object result) {
this.result = result;
this.label |= Integer.MIN_VALUE;
return this.owner.initializeState(this);
}
}
