/*
 * LayoutInflater that resolves unqualified tag names by trying framework package prefixes in turn
 * before the base lookup, and keeps this behaviour in inflaters cloned for other contexts.
 */
package Lpte;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Looks up unqualified view names in the framework widget packages first.
 */
public final class WidgetLayoutInflater extends LayoutInflater {

    /**
     * Tried in this order, so a tag such as TextView is looked up as android.widget.TextView
     * before the webkit and app packages.
     */
    public static final String[] packagePrefixes = new String[]{"android.widget.", "android.webkit.", "android.app."};

    public WidgetLayoutInflater(Context context) {
        super(context);
    }

    /**
     * The flags argument is unused; cloneInContext calls this form with 0.
     */
    public WidgetLayoutInflater(Context context, int flags) {
        super(context);
    }

    @Override
    public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        int i = packagePrefixes.length;
        // A missing class under one prefix just moves the search on to the next prefix.
        for (int i2 = 0; i2 < i; i2++) {
            try {
                View view = createView(name, packagePrefixes[i2], attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException unused) {
            }
        }
        // Reached when no prefix yields a view; the base method then tries its own default
        // package.
        return super.onCreateView(name, attrs);
    }


    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new WidgetLayoutInflater(newContext, 0);
    }
}
