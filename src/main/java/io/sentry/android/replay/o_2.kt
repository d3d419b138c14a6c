/*
 * Matches a weak reference whose referent is the given root view; cleared references never match.
 */
package io.sentry.android.replay

import android.view.View
import java.lang.ref.WeakReference

internal class o_2(private val root: View) : Function1<WeakReference<View>, Boolean> {
    override fun invoke(it: WeakReference<View>) = it.get() == root
}
