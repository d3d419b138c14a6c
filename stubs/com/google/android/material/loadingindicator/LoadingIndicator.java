/* Stand-in for material 1.13's LoadingIndicator (the build keeps material 1.11): the indeterminate circular
   progress indicator of 1.11, shown and hidden the same way. */
package com.google.android.material.loadingindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class LoadingIndicator extends CircularProgressIndicator {
    public LoadingIndicator(Context context) {
        super(context);
    }

    public LoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
