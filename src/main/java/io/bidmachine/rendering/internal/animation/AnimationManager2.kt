/*
 * Keeps one AnimationInfo per view id and drives it from suspend calls. attachView registers and
 * prepares an entry, animateView prepares it again and then animates, and updateView animates
 * without preparing. When a view has no registered entry, both animate paths skip animation and
 * only run onStart, then onEnd. A view's running animation is cleared on dependencies.dispatcher,
 * while prepare and animate run in the caller's context. launchAnimation instead starts a renderer
 * task in the held scope.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.rendering.internal.AdStateController
import io.bidmachine.util.DispatcherHolder
import io.bidmachine.util.RunnableTask
import io.bidmachine.rendering.internal.RenderingTask
import io.bidmachine.rendering.internal.state.StateScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.model.Visibility

class AnimationManager2(scope: StateScope, val dependencies: DispatcherHolder) {
    val scope: CoroutineScope = scope
    /**
     * Keyed by View.id, so views that share an id share one entry, and the last attachView wins.
     */
    val callbacks = ConcurrentHashMap<Int, AnimationInfo>()

    private suspend fun withDispatcher(task: RenderingTask) = withContext(dependencies.dispatcher.value) {
        task.run()
    }

    suspend fun attachView(view: View, info: AnimationInfo, visibility: Visibility, animated: Boolean) {
        callbacks[view.id] = info
        if (animated) {
            withContext(dependencies.dispatcher.value) { view.clearAnimation() }
        }
        info.prepare(view, visibility)
    }

    fun launchAnimation(
        renderer: AdStateController,
        visibility: Visibility,
        onEnd: RunnableTask?
    ) {
        // The coroutine starts on resolveDispatcher(), and withDispatcher then switches to
        // dispatcher.value to run the task that createTask builds.
        scope.launch(dependencies.resolveDispatcher()) {
            withDispatcher(renderer.createTask(visibility, false, null, onEnd))
        }
    }

    suspend fun animateView(
        view: View,
        visibility: Visibility,
        force: Boolean,
        animated: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        val info = callbacks[view.id]
        // A missing entry means attachView was never called for this id or the map was cleared.
        // The callbacks still fire, onStart first.
        if (info == null) {
            onStart?.run()
            onEnd?.run()
        } else {
            if (animated) {
                withContext(dependencies.dispatcher.value) { view.clearAnimation() }
            }
            info.prepare(view, visibility)
            info.animate(view, visibility, onStart, onEnd, force)
        }
    }

    suspend fun updateView(
        view: View,
        visibility: Visibility,
        force: Boolean,
        animated: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        val info = callbacks[view.id]
        if (info == null) {
            onStart?.run()
            onEnd?.run()
        } else {
            if (animated) {
                withContext(dependencies.dispatcher.value) { view.clearAnimation() }
            }
            info.animate(view, visibility, onStart, onEnd, force)
        }
    }
}
