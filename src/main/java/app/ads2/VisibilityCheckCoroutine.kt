/*
 * Polls a view until it has stayed visible long enough, then marks the attachment done and
 * notifies its listener. Each pass checks the view's visibility, its ancestors, its on-screen size
 * and how long it has been visible. Passes are separated by a DelayedResume run on the given
 * context.
 */
package app.ads2

import android.view.View
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun CoroutineScope.checkVisibility(attachment: PreDrawAttachment) {
    while (true) {
        // The loop ends once the attachment is marked or the coroutine is no longer active.
        if (attachment.isAttached || !isActive) {
            return
        }

        // Set while the view stays visible enough, so the running timer is kept.
        var keepTimer = false
        val d = attachment
        val isAttached = d.isAttached
        if (!isAttached) {
            val rect = d.visibleRect
            val anchor = d.anchorView
            // The anchor must be visible, its root must have a parent, and it must have a non-zero
            // size.
            if (anchor.visibility == View.VISIBLE && d.rootView.parent != null && anchor.width > 0 && anchor.height > 0) {
               var currentParent = anchor.parent
                var depth = 0
                var parentsVisible = true

                // Up to maxAttempts ancestors are checked, and any View ancestor that is not
                // VISIBLE fails the check; non-View parents are skipped.
                while (currentParent != null && depth < d.maxAttempts) {
                    if (currentParent is View && (currentParent as View).visibility != View.VISIBLE) {
                        parentsVisible = false
                        break
                    }
                    currentParent = currentParent.parent
                    depth++
                }

                if (parentsVisible && anchor.getGlobalVisibleRect(rect)) {
                    val widthPx = (rect.width() * anchor.context.resources.displayMetrics.density).roundToInt()
                    val heightPx = (rect.height() * anchor.context.resources.displayMetrics.density).roundToInt()
                    // Example: a 100 by 50 visible rect at density 2.0 gives 200 times 100, so an
                    // area of 20000 is compared with minVisibleWidth.
                    if (widthPx * heightPx >= d.minVisibleWidth) {
                        keepTimer = true
                        // The timer starts at the first qualifying pass and keeps that start time
                        // while later passes qualify.
                        d.lastCheckTime = d.lastCheckTime ?: SystemClock.uptimeMillis()

                        val currentTime = SystemClock.uptimeMillis()
                        d.lastCheckTime?.let { lastCheckTimeMillis ->
                            if (currentTime - lastCheckTimeMillis >= d.minVisibleHeight) {
                                d.isAttached = true
                                d.listener?.handle()
                                return
                            }
                        }
                    }
                }
            }
        }
        if (!keepTimer && !d.isAttached) {
            // A pass that fails clears the start time, so the visible time counts again from zero.
            d.lastCheckTime = null
        }

        withContext(ai.com5_2.final_) {
            DelayedResume(attachment).invoke(this)
        }

    }
}
