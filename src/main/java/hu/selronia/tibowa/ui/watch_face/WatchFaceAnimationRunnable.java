package hu.selronia.tibowa.ui.watch_face;

import animation.FadeAnimator;

final public class WatchFaceAnimationRunnable implements Runnable {
  public final WatchFaceEditFragment coordinator;
  public final FadeAnimator animator;
  public final int mode;

  public WatchFaceAnimationRunnable(WatchFaceEditFragment coordinator, FadeAnimator animator, int mode) {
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
          instance.binding.previewContainer.setPivotX(
              instance.binding.previewContainer.getWidth());
          FadeAnimator animator2 = animator;
          animator2.reset();
          animator2.alpha = 0f;
          animator2.started = true;
          animator2.start();
        }
        break;
      default:
        WatchFaceEditFragment instance2 = coordinator;
        if (instance2.binding != null) {
          instance2.binding.previewContainer.setPivotX(
              instance2.binding.previewContainer.getWidth());
          FadeAnimator animator = this.animator;
          animator.reset();
          animator.alpha = 0f;
          animator.started = true;
          animator.start();
        }
        break;
    }
  }
}
