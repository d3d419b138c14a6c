/*
 * Supplies inline images to Html parsing for an InfoDialogFragment. Each img source name is looked
 * up as a drawable resource in the app's own package, sized to its intrinsic bounds and tinted
 * with the colour given to the constructor.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.device.AppContext;

import hu.selronia.tibowa.ui.dialog.InfoDialogFragment;

import app.util2.AppUtils;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final InfoDialogFragment fragment;
    public final int tint;

    public HtmlImageGetter(InfoDialogFragment infoDialogFragment, int i) {
        this.fragment = infoDialogFragment;
        this.tint = i;
    }

    @Override // android.text.Html.ImageGetter
    public final Drawable getDrawable(String str) {
        try {
            // mutate() gives this drawable its own state, so setting the tint does not alter other
            // users of the same resource.
            Drawable drawable = AppUtils.loadDrawable(this.fragment.getContext(), this.fragment.getResources().getIdentifier(str, "drawable", this.fragment.getContext().getPackageName())).mutate();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setTint(this.tint);
            return drawable;
        } catch (Exception e) {
            AppContext.instance.logError("InfoDialogFragment.ImageGetter() " + str, e);
            return null;
        }
    }
}
