/*
 * Places one banner view into a FrameLayout or RelativeLayout parent and keeps it in step with a
 * LayoutStyle. show resolves the subclass's base style and lays the override over it. It then
 * either updates the existing view when the style type is unchanged or replaces it with one from
 * createView. remove and cancelAnimation reset that state, and view and currentStyle are cleared
 * together.
 */
package app.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.com4_2;

import app.callbacks2.MultiHandler;
import app.sleep.ActionRunnable;

public abstract class BannerController {
    public final View.OnClickListener clickListener;
    public final ActionRunnable hideRunnable = new ActionRunnable(this, 22);
    public final com4_2 showRunnable = new com4_2(this, 5);
    public boolean cancelled = false;
    public LayoutStyle currentStyle;
    public View view;

    public BannerController(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public abstract LayoutStyle resolveStyle(@NonNull Context context, @Nullable LayoutStyle overrides);

    public abstract View createView(@NonNull Context context, @NonNull LayoutStyle style);

    public void onStyleApplied(View view, LayoutStyle style) {

    }

    public final void show(@NonNull Context context, @NonNull ViewGroup parent, @Nullable LayoutStyle styleOverride) {
        // Override fields win, because merge copies the resolved style first and the override on
        // top of it.
        LayoutStyle style = resolveStyle(context, styleOverride).merge(styleOverride);

        // An invisible style removes the view entirely rather than hiding it.
        if (!style.getVisible()) {
            remove();
            return;
        }

        ViewGroup.MarginLayoutParams lp;

        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams temp = new FrameLayout.LayoutParams(
                    new ViewGroup.MarginLayoutParams(
                            style.getWidth(context),
                            style.getHeight(context)
                    )
            );

            // With neither gravity set, the defaults give TOP | LEFT.
            temp.gravity = style.getVerticalGravity() | style.getHorizontalGravity();

            lp = temp;
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams temp = new RelativeLayout.LayoutParams(
                    new ViewGroup.MarginLayoutParams(
                            style.getWidth(context),
                            style.getHeight(context)
                    )
            );

            style.applyRelativeLayoutRules(temp);

            lp = temp;
        } else {
            // An unsupported parent leaves any existing view and currentStyle untouched.
            MultiHandler.log("Parent should be instance of FrameLayout or RelativeLayout");
            return;
        }

        style.applyMargins(context, lp);

        // A matching type reuses the view, and two null types also count as equal. The view is not
        // re-added, so it stays under whatever parent it already has. VISIBLE undoes an earlier
        // setVisibility.
        if (view != null && currentStyle != null && TextUtils.equals(currentStyle.getType(), style.getType())) {
            view.setLayoutParams(lp);
            view.setVisibility(View.VISIBLE);
        } else {
            // A different type detaches the old view before its replacement is created.
            AppUtils.removeFromParent(view);

            view = createView(context, style);

            parent.addView(view, lp);
        }

        view.setAlpha(style.getAlpha());
        style.applyPadding(context, view);
        view.setOnClickListener(clickListener);

        currentStyle = style;

        if (view instanceof StyledView) {
            ((StyledView) view).setStyle(style);
        }

        onStyleApplied(view, style);
    }

    public final void cancelAnimation() {
        cancelled = false;

        // Restores the shown state however far an animation got: the running animation and any
        // pending hideRunnable are dropped, and clickability and the style's alpha come back.
        if (view != null && currentStyle != null) {
            view.animate().cancel();
            view.removeCallbacks(hideRunnable);

            view.setClickable(true);
            view.setAlpha(currentStyle.getAlpha());
        }
    }

    public final void remove() {
        if (view != null) {
            cancelAnimation();
            AppUtils.removeFromParent(view);

            // Clearing both fields makes the next show build a fresh view.
            view = null;
            currentStyle = null;
        }
    }

    /**
     * Does nothing without a view, and the next show of the same type sets VISIBLE again.
     */
    public final void setVisibility(int v) {
        if (view != null) {
            view.setVisibility(v);
        }
    }
}
