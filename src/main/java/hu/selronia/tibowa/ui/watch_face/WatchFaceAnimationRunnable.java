/*
 * Restarts a spring animation on the edit fragment's preview container from 0 after moving its
 * pivot to the right edge. Every mode value runs the same steps, and nothing happens once the
 * fragment's binding is null.
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.dynamicanimation.animation.SpringAnimation;

final public class WatchFaceAnimationRunnable implements Runnable {
  public final WatchFaceEditFragment coordinator;
  public final SpringAnimation animator;
  public final int mode;

  public WatchFaceAnimationRunnable(WatchFaceEditFragment coordinator, SpringAnimation animator, int mode) {
    this.mode = mode;
    this.coordinator = coordinator;
    this.animator = animator;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        WatchFaceEditFragment instance = coordinator;
        if (instance.binding != null) {
          // A pivot X equal to the width anchors scaling at the right edge. The width is read when
          // the runnable runs, so a view that has not been laid out yet gives 0.
          instance.binding.previewContainer.setPivotX(
              instance.binding.previewContainer.getWidth());
          SpringAnimation animator2 = animator;
          // Cancelling before setting the start value makes each run restart from 0 instead of
          // continuing from the current value.
          animator2.cancel();
          animator2.setStartValue(0f);
          animator2.start();
        }
        break;
      default:
        WatchFaceEditFragment instance2 = coordinator;
        if (instance2.binding != null) {
          instance2.binding.previewContainer.setPivotX(
              instance2.binding.previewContainer.getWidth());
          SpringAnimation animator = this.animator;
          animator.cancel();
          animator.setStartValue(0f);
          animator.start();
        }
        break;
    }
  }
}
