/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback
{
    void onInitializationFinished(List<ApdInitializationError> errors);
}
