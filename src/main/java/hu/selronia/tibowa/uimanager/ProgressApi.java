package hu.selronia.tibowa.uimanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens' small animation API over the platform's ValueAnimator: an AnimatorBuilder runs between
 * values, tells its update listeners (ProgressListener) on every frame and its end listeners
 * (LifecycleCallback) once it ends; the animator itself is the event they are handed.
 */
public final class ProgressApi {
    private ProgressApi() {
    }

    /** What the listeners are handed: the running animator. */
    public abstract static class LifecycleEvent {
        public abstract Object getAnimatedValue();
    }

    /** Told once the animation ends (also after a cancel). */
    public abstract static class LifecycleCallback {
        public abstract void onEvent(LifecycleEvent event);
    }

    /** Told on every frame. */
    public interface ProgressListener {
        void onUpdate(LifecycleEvent event);
    }

    public static class AnimatorBuilder extends LifecycleEvent {
        public final ValueAnimator animator = new ValueAnimator();
        public final List<LifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

        public AnimatorBuilder() {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    for (LifecycleCallback callback : callbacks) {
                        callback.onEvent(AnimatorBuilder.this);
                    }
                }
            });
        }

        public void setValues(int... values) {
            animator.setIntValues(values);
        }

        public void setValues(float... values) {
            animator.setFloatValues(values);
        }

        public void setDuration(long duration) {
            animator.setDuration(duration);
        }

        public void setInterpolator(TimeInterpolator interpolator) {
            animator.setInterpolator(interpolator);
        }

        /** Adds a listener of every frame. */
        public void setEndAction(ProgressListener listener) {
            animator.addUpdateListener(animation -> listener.onUpdate(this));
        }

        /** Adds a listener of the end; several may wait, each removes itself when told. */
        public void setCallback(LifecycleCallback callback) {
            callbacks.add(callback);
        }

        public void removeListener(LifecycleCallback callback) {
            callbacks.remove(callback);
        }

        /** Runs the animation, from the last value to the first when backwards. */
        public void start(boolean backwards) {
            if (backwards) {
                animator.reverse();
            } else {
                animator.start();
            }
        }

        @Override
        public Object getAnimatedValue() {
            return animator.getAnimatedValue();
        }
    }
}
