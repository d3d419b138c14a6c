// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): why an ad could not be loaded or shown.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
