/*
 * Runnable that calls one of two static ViewControllerVast task methods for its controller: mode 0
 * runs the first and any other mode runs the second.
 */
package net.pubnative.lite.sdk.vpaid.vast;

public final class VastTask implements Runnable {

  public final ViewControllerVast controller;
  public final int mode;

  public VastTask(ViewControllerVast controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch (mode){
      case 0:
        ViewControllerVast.runFirstTask(controller);
        break;
      default:
        ViewControllerVast.runSecondTask(controller);
        break;
    }
  }
}
