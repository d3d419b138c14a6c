/*
 * Routes a view click to one of three static ViewControllerVast handlers, chosen by the mode fixed
 * at construction, and passes along the controller and the clicked view.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public final class VastClickListener implements View.OnClickListener {

    public final ViewControllerVast controller;
    public final int mode;

    public VastClickListener(ViewControllerVast controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                ViewControllerVast.onFirstClick(controller, view);
                break;
            case 1:
                ViewControllerVast.onSecondClick(controller, view);
                break;
            // Any mode other than 0 or 1, such as 2 or -1, lands here.
            default:
                ViewControllerVast.onThirdClick(controller, view);
                break;
        }

    }
}
