/*
 * Base view for a button container, built as a rounded container with a freshly generated view id,
 * wrap-content size and fixed dp padding. It keeps the listener passed at construction and exposes
 * it as a Function0. Subclasses supply the content through bindItem, from an item model, or
 * through bindTemplate, from a binary template.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;

import hu.selronia.tibowa.uimanager.BinaryFormat;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ActionButtonView extends RoundedContainerLayout {

    public final OverlayListenerCheck ctaClickListener;

    public ActionButtonView(Context context, OverlayListenerCheck onCtaClicked) {
        super(context, null, 24);

        this.ctaClickListener = onCtaClicked;
        // generateViewId returns an id not already handed out by that call, so several buttons can
        // sit in one layout without id clashes.
        setId(generateViewId());
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Horizontal padding is 16 dp and vertical padding is 4 dp, each converted to pixels for
        // the device density.
        setPadding(
                Dimensions.dpToPx(16),
                Dimensions.dpToPx(4),
                Dimensions.dpToPx(16),
                Dimensions.dpToPx(4)
        );
    }

    public abstract void bindItem(androidx.appcompat.app.Com1_2 itemBAdapter, ItemModel item);

    public abstract void bindTemplate(BinaryFormat template);

    public final void setCustomContentDescription(@NotNull String description) {
        // getClass() throws NullPointerException on a null description before the view is touched.
        description.getClass();
        setContentDescription(description);
    }

    @Nullable
    public final Function0 getOnCtaClicked() {
        // The listener field is returned as a Function0, so OverlayListenerCheck must be a
        // Function0 subtype for this to compile.
        return ctaClickListener;
    }
}
