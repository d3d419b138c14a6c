/* Stand-in for BidMachine's context provider (the SDK's core is not in the tree): what a placement is loaded
   and shown with, the context it was given, the application's context and the activity, if there is one. */
package io.bidmachine;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider {
    Context getContext();

    Context getApplicationContext();

    Activity getActivity();
}
