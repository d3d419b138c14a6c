/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.modules.common.internal.context;

import android.app.Activity;
import android.content.Context;

/** Where an adapter takes its contexts from. */
public interface ContextProvider
{
    Context getApplicationContext();

    /** The activity on screen, or null when none is resumed. */
    Activity getResumedActivity();

    /** Takes the application context that the SDK is started with. */
    interface Synchronizer
    {
        void setApplicationContext(Context context);
    }
}
