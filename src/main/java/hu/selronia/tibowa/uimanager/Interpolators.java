/*
 * Holds one AdCallbackDispatcher, built with argument 1 when the class loads.
 */
package hu.selronia.tibowa.uimanager;

import ads.AdCallbackDispatcher;

public abstract class Interpolators {
    public static final AdCallbackDispatcher interpolator = new AdCallbackDispatcher(1);
}
