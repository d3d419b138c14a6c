/*
 * Holds an impression activity with its placement, config and screen-size collaborators, and
 * snapshots the activity's requested orientation.
 */
package app.ads2;

import com.chartboost.sdk.view.CBImpressionActivity;

public final class ImpressionActivityState
    implements DeviceSettingsFragment2 {

  public final CBImpressionActivity activity;
  public final AdPlacement owner;
  public final SdkConfig callback;
  public final ScreenSize eventSink;
  public int originalOrientation;

  public ImpressionActivityState(
      CBImpressionActivity activity,
      AdPlacement owner,
      SdkConfig callback,
      ScreenSize eventSink) {
    super();
    this.activity = activity;
    this.owner = owner;
    this.callback = callback;
    this.eventSink = eventSink;
    // -1 remains until a save succeeds; on Android it matches the unspecified orientation
    // constant.
    this.originalOrientation = -1;
  }

  public final void saveOriginalOrientation() {
    // On failure the exception is logged and the previous value is kept.
    try {
      originalOrientation = activity.getRequestedOrientation();
    } catch (
        Exception exception) {
      AdLog.log(LogLevel2.ERROR, "saveOriginalOrientation: ", exception);
    }
  }
}
