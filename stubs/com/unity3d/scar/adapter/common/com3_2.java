/* Stand-in for Unity Ads' SCAR error handler (IAdsErrorHandler): takes the errors of SCAR ad loads. */
package com.unity3d.scar.adapter.common;

public interface com3_2 {
    void handleError(Com1_2 error);
}
