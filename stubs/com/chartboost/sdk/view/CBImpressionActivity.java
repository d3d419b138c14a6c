/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package com.chartboost.sdk.view;

import android.app.Activity;

/** The activity a full-screen ad is shown in (no ad is shown here). */
public class CBImpressionActivity extends Activity {
}
