/*
 * Pairs an AlertType with the Drawable shown for it; both fields are final and set only by the
 * constructor.
 */
package hu.selronia.tibowa.uimanager;

import android.graphics.drawable.Drawable;

import app.device.AlertType;

public final class IconEntry {

    public final AlertType type;
    public final Drawable icon;

    public IconEntry(AlertType t,
                     Drawable d) {
        this.type = t;
        this.icon = d;
    }
}
