package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import com.google.android.material.transition.MaterialContainerTransform;

import androidx.transition.TransitionManager;

/**
 * Action 0 restores the saved values with a transition. Any other code keeps the slider's value,
 * discards the saved values and runs the show or hide transform.
 */
public final class TransitionClickListener implements View.OnClickListener {
   public final int action;
   public final WatchFaceEditFragment fragment;
   public final MaterialContainerTransform showTransform;
   public final MaterialContainerTransform hideTransform;

   public TransitionClickListener(WatchFaceEditFragment fragment, MaterialContainerTransform showTransform, MaterialContainerTransform hideTransform, int action) {
      this.action = action;
      this.fragment = fragment;
      this.showTransform = showTransform;
      this.hideTransform = hideTransform;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
      case 0:
         WatchFaceEditFragment.restoreValuesWithTransition(this.fragment, this.showTransform, this.hideTransform);
         return;
      default:
         WatchFaceEditFragment fragment = this.fragment;
         float value = fragment.binding.slider.getValue();
         if (value > (int) fragment.binding.slider.getValueFrom() && value < (int) fragment.binding.slider.getValueTo()) {
            fragment.binding.slider.setValue(value);
         }

         // Once cleared, a later restore has nothing to bring back.
         fragment.savedValues.clear();
         // useAlternateLayout selects the show transform and otherwise the hide one. The overlay
         // is visible only across the call that begins the transition.
         if (fragment.useAlternateLayout) {
            fragment.binding.overlay.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(fragment.binding.transitionRoot, this.showTransform);
            fragment.binding.overlay.setVisibility(View.GONE);
         } else {
            fragment.binding.overlay.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(fragment.binding.transitionRoot, this.hideTransform);
            fragment.binding.overlay.setVisibility(View.GONE);
         }
      }
   }
}
