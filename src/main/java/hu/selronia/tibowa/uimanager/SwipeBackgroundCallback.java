/*
 * ItemTouchHelper callback that draws a delete icon behind a row being swiped and passes finished
 * swipes to the subclass's one-argument onSwiped. The icon sits at the edge the row moves away
 * from and grows once the swipe passes three icon widths. In mode 0, rows also spring to a 1.04
 * scale while dragged or swiped and spring back to 1.0 in clearView.
 */
package hu.selronia.tibowa.uimanager;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import app.device.AppContext;

import hu.selronia.haylou.hello.R;

public abstract class SwipeBackgroundCallback extends ItemTouchHelper.SimpleCallback {
   public final Drawable background;
   public final int mode;

   public SwipeBackgroundCallback(int mode) {
      // SimpleCallback takes drag directions, then swipe directions: mode 1 gets no drag, other
      // modes get UP|DOWN (3), and every mode swipes START|END (48).
      super(mode == 1 ? 0 : 3, 48);
      this.mode = mode;
      this.background = AppContext.instance.getDrawable(R.drawable.ic_baseline_delete_24);
      this.background.setState(new int[]{16842910});
   }

   /**
    * Keeps one SpringAnimation per view in a tag, built on first use with damping 0.3 and
    * stiffness 800; later calls retarget it and start it only when idle, so rapid calls redirect a
    * running spring instead of restarting it.
    */
   public static void animateScale(View view, float scale) {
      SpringAnimation animator = (SpringAnimation) view.getTag(2131364174);
      if (animator == null) {
         SpringForce springConfig = new SpringForce();
         springConfig.setDampingRatio(0.3F);
         springConfig.setStiffness(800.0F);
         springConfig.setFinalPosition(1.04F);
         // The selected-row elevation is divided by 1.04, the full selected scale, before it is
         // passed to ScaleElevationProperty.
         float elevation = view.getContext().getResources().getDimension(R.dimen.elevation_selected_row) / 1.04F;
         animator = new SpringAnimation(view, new ScaleElevationProperty(elevation), 1.04F);
         animator.setSpring(springConfig);
         animator.setMinimumVisibleChange(0.002F);
         view.setTag(2131364174, animator);
      }

      // Replaces the 1.04 target set at creation, e.g. clearView passes 1.0 to settle the row
      // back.
      animator.getSpring().setFinalPosition(scale);
      if (!animator.isRunning()) {
         animator.start();
      }

   }

   // Items of view type -9999 are fixed and get no directions
   @Override
   public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      switch (this.mode) {
      case 0:
         // Only mode 0 checks the -9999 view type here; other modes return the base drag
         // directions.
         return viewHolder.getItemViewType() == -9999 ? 0 : super.getDragDirs(recyclerView, viewHolder);
      default:
         return super.getDragDirs(recyclerView, viewHolder);
      }
   }

   /**
    * View type -9999 returns 0 in every mode; all other rows return the default swipe directions.
    */
   @Override
   public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      switch (this.mode) {
      case 0:
         return viewHolder.getItemViewType() == -9999 ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
      default:
         return viewHolder.getItemViewType() == -9999 ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
      }
   }

   @Override
   public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean active) {
      switch(this.mode) {
      case 0:
         super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, active);
         if (actionState == 1) {
            View itemView = viewHolder.itemView;
            // Example with a 48-pixel icon and a 120-pixel row: the threshold is 144, so a
            // 170-pixel swipe grows the icon by 26, and a 250-pixel swipe grows it by 106, capped
            // to the icon width 48 and then to a quarter of the row height, 30.
            int distance = (int)Math.abs(dX);
            int threshold = this.background.getIntrinsicWidth() * 3;
            int grow = 0;
            if (distance > threshold) {
               grow = distance - threshold;
               if (grow > this.background.getIntrinsicWidth()) {
                  grow = this.background.getIntrinsicWidth();
               }

               if (grow > itemView.getHeight() / 4) {
                  grow = itemView.getHeight() / 4;
               }
            }

            int margin = this.background.getIntrinsicHeight();
            // Centers the grown icon vertically, e.g. a row at top 0 with height 120 and a
            // 48-pixel icon grown by 26 gives top 23 and bottom 97; the icon's height also serves
            // as the horizontal inset from the row edge.
            int top = itemView.getTop() + (itemView.getHeight() - (this.background.getIntrinsicHeight() + grow)) / 2;
            int bottom = top + this.background.getIntrinsicHeight() + grow;
            // With dX of exactly 0 the bounds are not reset and nothing is drawn.
            if (dX > 0.0F) {
               // A right swipe puts the icon near the row's left edge, its width grown by the same
               // amount as its height; a left swipe mirrors this from the right edge.
               this.background.setBounds(itemView.getLeft() + margin, top, itemView.getLeft() + margin + this.background.getIntrinsicWidth() + grow, bottom);
            } else if (dX < 0.0F) {
               this.background.setBounds(itemView.getRight() - margin - (this.background.getIntrinsicWidth() + grow), top, itemView.getRight() - margin, bottom);
            }

            if (dX != 0.0F) {
               this.background.draw(canvas);
            }
         }
         break;
      default:
         super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, active);
         if (actionState == 1) {
            View itemView = viewHolder.itemView;
            int distance = (int)Math.abs(dX);
            int threshold = this.background.getIntrinsicWidth() * 3;
            int grow = 0;
            if (distance > threshold) {
               grow = distance - threshold;
               if (grow > this.background.getIntrinsicWidth()) {
                  grow = this.background.getIntrinsicWidth();
               }

               if (grow > itemView.getHeight() / 4) {
                  grow = itemView.getHeight() / 4;
               }
            }

            int margin = this.background.getIntrinsicHeight();
            int top = itemView.getTop() + (itemView.getHeight() - (this.background.getIntrinsicHeight() + grow)) / 2;
            int bottom = top + this.background.getIntrinsicHeight() + grow;
            if (dX > 0.0F) {
               this.background.setBounds(itemView.getLeft() + margin, top, itemView.getLeft() + margin + this.background.getIntrinsicWidth() + grow, bottom);
            } else if (dX < 0.0F) {
               this.background.setBounds(itemView.getRight() - margin - (this.background.getIntrinsicWidth() + grow), top, itemView.getRight() - margin, bottom);
            }

            if (dX != 0.0F) {
               this.background.draw(canvas);
            }
         }
      }

   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Returning false means ItemTouchHelper never treats a drag as a completed move, so no
      // reordering happens through this callback.
      return false;
   }

   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      switch(this.mode) {
      case 0:
         // Mode 0 undoes what onSelectedChanged set by clearing the selection and springing the
         // scale back to 1.0.
         super.clearView(recyclerView, viewHolder);
         viewHolder.itemView.setSelected(false);
         animateScale(viewHolder.itemView, 1.0F);
         break;
      default:
         super.clearView(recyclerView, viewHolder);
      }

   }

   @Override
   public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      switch(this.mode) {
      case 0:
         // Drag (2) and swipe (1) both select the row and spring it to 1.04; the null holder
         // passed on the idle state does nothing here, so the reset is left to clearView.
         if (viewHolder != null) {
            if (actionState == 2) {
               viewHolder.itemView.setSelected(true);
               animateScale(viewHolder.itemView, 1.04F);
            } else if (actionState == 1) {
               viewHolder.itemView.setSelected(true);
               animateScale(viewHolder.itemView, 1.04F);
            }
         }

         return;
      default:
      }
   }

   /**
    * A swiped row is handed to the subclass whatever the direction.
    */
   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      onSwiped(viewHolder);
   }

   public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);
}
