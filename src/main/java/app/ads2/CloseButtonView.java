/*
 * Builds a round close button: a dark oval background with a centred close icon sized in
 * density-independent pixels, which calls the supplied onClose callback when a touch gesture on it
 * ends.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import hu.selronia.haylou.hello.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class CloseButtonView extends FrameLayout {
    public final Function0<Unit> onClose;
    public final ImageView closeIcon;

    public CloseButtonView(Context context, Function0<Unit> onClose) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onClose = onClose;
        // Pixels per dp, so the 28 dp icon becomes 84 px on a screen of density 3.0.
        float dp = context.getResources().getDisplayMetrics().density;
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.OVAL);
        backgroundDrawable.setColor(-15262682);
        setBackground(backgroundDrawable);
        ImageView imageView = new ImageView(context);
        int iconSize = (int) (28 * dp);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        layoutParams.gravity = 17;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.ic_ad_close);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.closeIcon = imageView;
        addView(imageView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ACTION_UP fires onClose, so one tap calls it once even though the gesture also
        // delivers down and move events.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.onClose.invoke();
            return true;
        }
        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of the gesture; without it the UP event would never arrive.
        return true;
    }
}
