/*
 * Rounded skip control holding a centered 28dp arrow icon and a localized content description; it
 * invokes the given callback each time a touch it received is released.
 */
package app.ads2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import hu.selronia.haylou.hello.R;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SkipButton extends RoundedContainerLayout {
    public final ImageView iconView;
    public final Function0 onClick;

    public SkipButton(Context context, Function0 function0) {
        super(context, new ProgressApi.ContentHelper(context), 8);
        String string = context.getString(R.string.skip_ad);
        string.getClass();
        this.onClick = function0;
        setId(View.generateViewId());
        // Corners are rounded by 14dp, converted to pixels for the current screen.
        setCornerRadius(Dimensions.dpToPx(14));
        setContentDescription((CharSequence) string);
        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(Dimensions.dpToPx(28), Dimensions.dpToPx(28)));
        imageView.setImageResource(R.drawable.skip_arrow_rounded);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services announce the
        // container and its description, not the icon.
        imageView.setImportantForAccessibility(2);
        this.iconView = imageView;
        addView(imageView);
        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(this);
        // Sides 1 to 4 are LEFT, RIGHT, TOP and BOTTOM, each tied to parent id 0, which centers
        // the fixed-size icon.
        constraintSetBuilder.connect(imageView.getId(), 1, 0, 1);
        constraintSetBuilder.connect(imageView.getId(), 2, 0, 2);
        constraintSetBuilder.connect(imageView.getId(), 3, 0, 3);
        constraintSetBuilder.connect(imageView.getId(), 4, 0, 4);
        constraintSetBuilder.applyTo(this);
        setFocusable(true);
        setClickable(true);
    }

    @NotNull
    public final ImageView getIconView() {
        return this.iconView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        // Action 1 is ACTION_UP, so the callback fires once, when the finger lifts.
        if (motionEvent.getAction() == 1) {
            this.onClick.invoke();
        }
        // Returning true for every event keeps the touch stream, including ACTION_UP, coming to
        // this view.
        return true;
    }

    public final void setContentDescription(@NotNull String str) {
        str.getClass();
        setContentDescription((CharSequence) str);
    }

    public final void setSkipIcon(int i) {
        // Only the icon drawable changes; its size and centering stay.
        this.iconView.setImageResource(i);
    }
}
