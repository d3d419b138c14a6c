/*
 * Handles a click for WatchFaceEditFragment, with the action fixed at construction choosing what
 * the click does. Action 0 hands the fragment and both transforms to restoreValuesWithTransition.
 * Any other action empties savedValues and runs a container transform on sizeContainer that leaves
 * the size panel gone.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import com.google.android.material.transition.MaterialContainerTransform;

import androidx.transition.TransitionManager;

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
      // Only action 0 takes the restore path, and every other value falls through to the default
      // branch.
      switch (this.action) {
      case 0:
         WatchFaceEditFragment.restoreValuesWithTransition(this.fragment, this.showTransform, this.hideTransform);
         return;
      default:
         WatchFaceEditFragment fragment = this.fragment;
         float value = fragment.binding.sizeSlider.getValue();
         // The slider is written back only when its value lies strictly between its bounds, each
         // bound cast to int. A value at either bound is left as it is.
         if (value > (int) fragment.binding.sizeSlider.getValueFrom() && value < (int) fragment.binding.sizeSlider.getValueTo()) {
            fragment.binding.sizeSlider.setValue(value);
         }

         // Action 0 does not touch savedValues here, while this path empties it before the
         // transition starts.
         fragment.savedValues.clear();
         // useAlternateLayout selects the show transform and otherwise the hide one. The size panel
         // is visible only across the call that begins the transition.
         if (fragment.useAlternateLayout) {
            fragment.binding.sizePanel.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(fragment.binding.sizeContainer, this.showTransform);
            fragment.binding.sizePanel.setVisibility(View.GONE);
         } else {
            fragment.binding.sizePanel.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(fragment.binding.sizeContainer, this.hideTransform);
            fragment.binding.sizePanel.setVisibility(View.GONE);
         }
      }
   }
}
