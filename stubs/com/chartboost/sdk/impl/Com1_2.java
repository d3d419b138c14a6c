/* Stand-in for a bundled Chartboost SDK internal (machine-made name) that app.ads2.SdkImplFactory makes, one a call;
 * no member of it is called. */
package com.chartboost.sdk.impl;

public class Com1_2 {
}
