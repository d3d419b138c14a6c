/* Stand-in for BidMachine's plain context provider (the SDK's core is not in the tree): it holds one context;
   the activity is that context when it is one, and no activity otherwise. */
package io.bidmachine;

import android.app.Activity;
import android.content.Context;

public final class SimpleContextProvider implements ContextProvider {
    private final Context context;

    public SimpleContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    @Override
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }
}
