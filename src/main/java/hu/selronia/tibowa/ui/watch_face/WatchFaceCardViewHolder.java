/*
 * Holds one watch face card in the check list and, when its image is tapped, opens the fragment's
 * detail card with a container transform from the list card. The holder writes itself and its JSON
 * item into the adapter as lastHolder and placeholderJson. The fragment then reads them back
 * through fragment.adapter to get the start card, the icon and the item id. On the fragment, it
 * fades in the toolbar, collapses the parent's app bar, copies the card's icon and sets the
 * favourite toggle from shared preferences. Finally it swaps visibility so the detail card shows
 * and the list card hides.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import holders.ViewQuartet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.transition.MaterialContainerTransform;

import app.device.AppContext;

import hu.selronia.haylou.hello.R;
import java.util.Set;

import androidx.transition.TransitionManager;

import hu.selronia.tibowa.uimanager.TransitionUtils;

public final class WatchFaceCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final WatchFaceCheckAdapter adapter;
   public ViewQuartet binding;

   public WatchFaceCardViewHolder(WatchFaceCheckAdapter adapter, ViewQuartet binding) {
      super((MaterialCardView) binding.primary);
      this.adapter = adapter;
      this.binding = binding;
      AppCompatImageView expandButton = (AppCompatImageView) binding.quaternary;
      // Only the image view gets this listener, and onClick also checks that the clicked id is
      // R.id.item_image.
      expandButton.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      if (view.getId() == R.id.item_image && getBindingAdapterPosition() > -1
            && !(((AppCompatImageView) binding.quaternary).getDrawable() instanceof CircularProgressDrawable)) {
         WatchFaceCheckAdapter adapter = this.adapter;
         adapter.lastHolder = this;
         adapter.placeholderJson = adapter.getItem(getBindingAdapterPosition());

         WatchFaceCheckFragment fragment = this.adapter.fragmentRef.get();
         if (fragment.getView() != null) {
            WatchFaceCheckAdapter fragmentAdapter = fragment.adapter;
            if (fragmentAdapter != null && fragmentAdapter.lastHolder != null) {
               if (fragment.binding != null) {
                  // The toolbar is made VISIBLE (0) at alpha 0 and then animates to full opacity,
                  // using the shared duration and linear interpolator from TransitionUtils.
                  fragment.binding.toolbar.rootView.setAlpha(0.0F);
                  fragment.binding.toolbar.rootView.setVisibility(0);
                  TimeInterpolator interpolator = TransitionUtils.getLinearInterpolator(fragment.getContext());
                  int duration = TransitionUtils.getSharedMediumDuration4(fragment.getContext());
                  fragment.binding.toolbar.rootView.animate()
                        .alpha(1.0F)
                        .setDuration(duration)
                        .setInterpolator(interpolator)
                        .start();
                  ((WatchFaceMainFragment) fragment.getParentFragment()).collapseAppBar();
               }

               MaterialCardView startCard = (MaterialCardView) fragment.adapter.lastHolder.binding.secondary;
               fragment.binding.refreshLayout.setEnabled(false);
               // The detail icon gets the list card's drawable after mutate(), and the button next
               // to it is made VISIBLE.
               fragment.binding.firstIcon.setImageDrawable(((AppCompatImageView) fragment.adapter.lastHolder.binding.quaternary).getDrawable().mutate());
               fragment.binding.firstButton.setVisibility(0);
               // 4 is INVISIBLE, so the footer and retry button keep their space but are hidden
               // while the detail card is open.
               fragment.binding.footerLayout.setVisibility(4);
               fragment.binding.retryButton.setVisibility(4);
               Set<String> faves = fragment.getSharedPrefs().getStringSet("pref_key_watch_face_favorites", null);
               // With no stored favourites set, the toggle keeps whatever state it had. With a
               // set, the toggle is checked only when the item has an id and that id is in the
               // set.
               if (faves != null) {
                  String id = fragment.adapter.placeholderJson.optString("id", null);
                  if (id != null) {
                     fragment.binding.thirdButton.setChecked(faves.contains(id));
                  } else {
                     fragment.binding.thirdButton.setChecked(false);
                  }
               }

               // The detail card is INVISIBLE when beginDelayedTransition captures the scene and
               // VISIBLE afterwards, so the transform animates it appearing from the list card.
               fragment.binding.thirdCard.setVisibility(4);
               if (fragment.adapter.lastHolder.getBindingAdapterPosition() > -1) {
                  try {
                     MaterialContainerTransform transform = TransitionUtils.createContainerTransform(fragment.getContext(), true);
                     transform.setStartView(startCard);
                     transform.setEndView(fragment.binding.thirdCard);
                     transform.addTarget(fragment.binding.thirdCard);
                     transform.setDrawingViewId(2131364503);
                     TransitionManager.beginDelayedTransition(fragment.binding.container, transform);
                  } catch (Exception e) {
                     AppContext.instance.logError("WatchFaceFragment.startTransition() ", e);
                  }
               }

               fragment.binding.thirdCard.setVisibility(0);
               // The list card is hidden but keeps its place in the list.
               fragment.adapter.lastHolder.itemView.setVisibility(4);
            }
         }
      }
   }
}
