/*
 * Forwards layout changes of a view to one of two static ViewControllerVast handlers, picked by
 * the mode set at construction, and passes the controller, the view and all eight new and old
 * bounds unchanged.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class VastLayoutChangeListener implements View.OnLayoutChangeListener {

    public final ViewControllerVast mController;
    public final int mode;

    public VastLayoutChangeListener(ViewControllerVast controller, int mode) {
        this.mode = mode;
        mController = controller;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode){
            case 0:
                ViewControllerVast.onFirstLayoutChange(mController,v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            // Every mode except 0 takes this branch, so modes 1 and 5 behave the same way.
            default:
                ViewControllerVast.onSecondLayoutChange(mController,v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }

    }

}
