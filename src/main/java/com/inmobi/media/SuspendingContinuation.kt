/*
 * Holds the state of a suspended AdSuspendRunner call: on resumption, invokeSuspend keeps the
 * delivered Result in result, sets the sign bit of resumeState and re-enters
 * AdSuspendRunner.resume, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.inmobi.media

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendingContinuation(
    val owner: AdSuspendRunner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var flagRef: Ref.BooleanRef? = null
    var resumeState: Int = 0

    public override fun invokeSuspend(out: Result<Any?>): Any? {
        result = out
        // Marks the continuation as resumed before re-entering the suspending function
        resumeState = resumeState or Int.MIN_VALUE
        return AdSuspendRunner.resume(owner, null, this)
    }
}
