/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import ads.model.BorderStyle;

/** Binds a component's view to the ad's layout: its corners and border, and its impression check. */
public class m_2 {
    public final Context context;
    public final io.bidmachine.rendering.com4_2 descriptor;
    public final Object layout;
    public volatile boolean released;

    public m_2(Context context, io.bidmachine.rendering.com4_2 descriptor, Object layout) {
        this.context = context;
        this.descriptor = descriptor;
        this.layout = layout;
    }

    /** Binds the view (the defaults mask says which of radius, border and listener are left out). */
    public static void while_(m_2 binder, Object owner, View target, Integer radius, BorderStyle border, h_2 listener,
            int defaults) {
        binder.while_(owner, target, radius == null ? 0 : radius, border);
    }

    /** Rounds the view's corners and draws its border (width, colour). */
    public void while_(Object owner, View target, int radius, BorderStyle border) {
        if (released) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        if (border != null) {
            background.setStroke(border.width, border.color);
        }
        target.setBackground(background);
    }

    /** Releases the binder. */
    public void package__2() {
        released = true;
    }
}
