/*
 * Runs a view-count task: mode 0 defers to ViewControllerVast.runTask, and any other mode removes
 * views from a notification holder's binding container.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import holders.AdBindingHolder;

import app.notification.filter.NotificationViewHolder;

public final class ViewRemover implements Runnable {

  public final int mode;
  public final int viewPosition;
  public final int viewCount;
  public final Object controller;

  public ViewRemover(int viewCount, int viewPosition, int mode, Object controller) {
    this.mode = mode;
    this.controller = controller;
    this.viewCount = viewCount;
    this.viewPosition = viewPosition;
  }

  @Override
  public final void run() {
    switch (mode){
      case 0: {
        ViewControllerVast.runTask((ViewControllerVast) controller, viewCount, viewPosition);
        break;
      }
      default: {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) (((AdBindingHolder) controller).target);
        if (notificationViewHolder.binding != null) {
          for (int i = 0; i < viewCount; i++) {
            // Each removal shifts later children down, so removing at the same index repeatedly
            // deletes a run; a count of 3 at position 2 removes the children that started at 2, 3
            // and 4.
            notificationViewHolder.binding.container.removeViewAt(viewPosition);
          }
        }
        break;
      }
    }
  }
}
