package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager

/**
 * Factory that creates the coroutine task manager from the module's context.
 */
internal class CoroutineTaskFactory(
  private val container: MeanBackgroundModule
) : (() -> CoroutineTaskManager) {

  /**
   * Each call builds a new manager from the module's context.
   */
  override fun invoke(): CoroutineTaskManager = CoroutineTaskManager(container.backgroundDispatcher)
}
