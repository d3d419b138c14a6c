/*
 * Constraint layout base whose background is a rounded-rectangle GradientDrawable with 16 px
 * corners and a fixed fill color. The drawable is kept in a field, so getBackgroundDrawable and
 * setCornerRadius restyle the same object that the view is drawing.
 */
package app.ads2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

public abstract class RoundedContainerLayout extends ConstraintLayout {

    public final GradientDrawable background;

    public final ProgressApi.ContentHelper contentHelper;

    public RoundedContainerLayout(Context context, ProgressApi.ContentHelper contentHelper, int defaultsMask) {
        super(context, null, 0);
        ProgressApi.ContentHelper contentHelper2;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // bit 0x10 set means no helper was passed and a default one is created
        if ((defaultsMask & 0x10) != 0) {
            contentHelper2 = new ProgressApi.ContentHelper(context);
        } else {
            contentHelper2 = contentHelper;
        }
        context.getClass();
        this.background = gradientDrawable;
        this.contentHelper = contentHelper2;
        // Shape 0 is GradientDrawable.RECTANGLE, which is the shape the corner radius rounds.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(16.0f);
        gradientDrawable.setColor(-15262682);
        // Any plain background color is cleared before the drawable is installed.
        setBackgroundColor(0);
        setBackground(gradientDrawable);
    }

    @NotNull
    public final GradientDrawable getBackgroundDrawable() {
        return this.background;
    }

    public final void setCornerRadius(int radius) {
        // The radius is in pixels, widened from int to float, and replaces the initial 16.
        this.background.setCornerRadius(radius);
    }
}
