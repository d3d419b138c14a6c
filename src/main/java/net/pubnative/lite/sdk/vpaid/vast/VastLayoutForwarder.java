/*
 * Forwards each layout change to ViewControllerVast.onForwardedLayoutChange with the controller
 * and two integers captured at construction, so one callback can carry fixed arguments alongside
 * the view and its new and old bounds.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public final class VastLayoutForwarder implements View.OnLayoutChangeListener {

  public final ViewControllerVast controller;

  public final int first;
  public final int second;

  public VastLayoutForwarder(ViewControllerVast controller, int first, int second){
    this.controller = controller;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    ViewControllerVast.onForwardedLayoutChange(controller, first, second, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

  }
}
