/* Stand-in for a class of the MobileFuse SDK (the SDK is not in the app); called members only. */
package com.mobilefuse.sdk.omid.viewtree;

import android.view.View;

/** Looks at an ad view's tree for views that cover it. */
public class ViewTreeInspector {
    public View root;
    public int viewCount;

    /** Counts the views of the tree. */
    public static void throws_(ViewTreeInspector inspector) {
        inspector.viewCount = count(inspector.root);
    }

    private static int count(View view) {
        if (view == null) {
            return 0;
        }
        int n = 1;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                n += count(group.getChildAt(i));
            }
        }
        return n;
    }
}
