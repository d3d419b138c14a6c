/* Stand-in for a bundled Chartboost SDK internal (machine-made name); called members only:
 * the error thrown when the SDK is used before its Application is set. */
package com.chartboost.sdk.impl;

public class x3 extends RuntimeException {
    public x3() {
        super("Missing application");
    }
}
