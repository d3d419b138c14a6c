/* Stand-in for material 1.13's MaterialButtonGroup (the build keeps material 1.11, whose androidx closure
   1.13 would move): a plain horizontal row of buttons, shown and hidden like any view; with the overflow
   helper its callers name. */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialButtonGroup extends LinearLayout {
    public MaterialButtonGroup(Context context) {
        super(context);
    }

    public MaterialButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class OverflowUtils {
        private OverflowUtils() {
        }

        /** The overflow menu's text for a child: its overflow text if set, else its own text, else its description. */
        public static CharSequence getMenuItemText(View view, CharSequence overflowText) {
            if (overflowText != null) {
                return overflowText;
            }
            if (view instanceof TextView) {
                return ((TextView) view).getText();
            }
            return view.getContentDescription();
        }
    }
}
