/*
 * Abstract RelativeLayout base whose constructor passes a null Context to its superclass.
 */
package ui.layout;

import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
    protected BaseRelativeLayout() {
        super(null);
    }
}
