package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.ImageDecoder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;

/**
 * Small view helpers the screens share: dp conversion, theme colours, a click guard, selection and
 * ripple backgrounds, text with a small suffix or a highlighted part, bitmap sizing.
 */
public final class UiHelper {

    /** The time of the last click that shouldAllowAction let through. */
    public static long lastClickTime;

    private UiHelper() {
    }

    /**
     * Lets one click through every two seconds, so a double tap does not start an action twice. A
     * stored time in the future (clock set back) lets the click through.
     */
    public static boolean shouldAllowAction() {
        long now = System.currentTimeMillis();
        if (lastClickTime + 2000L > now && lastClickTime <= now) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int resolvePrimaryColor(Context context) {
        return MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, 0);
    }

    public static int resolveSecondaryColor(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, resolvePrimaryColor(context));
    }

    public static int resolveTertiaryColor(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorTertiary, resolveSecondaryColor(context));
    }

    /**
     * A background for a day toggle: a filled circle in the primary colour while checked or
     * selected, nothing otherwise. A new drawable each call, so toggles do not share state.
     */
    public static Drawable createSelectedBackground(Context context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(resolvePrimaryColor(context));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, circle);
        states.addState(new int[]{android.R.attr.state_selected}, circle);
        states.addState(new int[]{}, null);
        return states;
    }

    /** Gives a view the theme's touch ripple as its background. */
    public static void setRippleBackground(View view) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            view.setBackground(a.getDrawable(0));
        } finally {
            a.recycle();
        }
    }

    /** The bottom sheet behaviour of the view or of the nearest parent that has one; null if none. */
    public static BottomSheetBehavior findBottomSheetBehavior(View view) {
        View current = view;
        while (current != null) {
            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** The text followed by the suffix in a smaller size, e.g. a number and its unit. */
    public static CharSequence makeSmallSuffix(String text, String suffix) {
        SpannableString s = new SpannableString(text + suffix);
        s.setSpan(new RelativeSizeSpan(0.6f), text.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The text with every occurrence of part in bold and the primary colour. */
    public static CharSequence highlightSubstring(Context context, String text, String part) {
        SpannableString s = new SpannableString(text);
        if (part == null || part.isEmpty()) {
            return s;
        }
        int color = resolvePrimaryColor(context);
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            s.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new StyleSpan(Typeface.BOLD), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** The drawable as a bitmap: a bitmap drawable's own, else drawn at its intrinsic size (1 px at least). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The largest power of two that keeps the decoded image at least the requested size. */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** Decodes the image scaled down, keeping its aspect, to fit the target size; never scaled up. */
    public static void setDecodeSize(int targetWidth, int targetHeight, ImageDecoder decoder, ImageDecoder.ImageInfo info) {
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        if (width <= 0 || height <= 0 || (width <= targetWidth && height <= targetHeight)) {
            return;
        }
        float scale = Math.min(targetWidth / (float) width, targetHeight / (float) height);
        decoder.setTargetSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
    }

    /**
     * A settings page's exact-alarm notice (a view stub): inflated hidden, a click on it opens the
     * system's exact-alarm setting for this app, and on each resume of the page it is hidden again
     * once the permission is granted (the page's mode observer shows it while the permission is
     * missing).
     */
    public static void addAlarmObserver(androidx.fragment.app.Fragment fragment, androidx.lifecycle.Lifecycle lifecycle,
            androidx.databinding.lpt8_2 notice) {
        if (!notice.isInflated()) {
            notice.getViewStub().inflate();
        }
        View root = notice.getRoot();
        root.setVisibility(View.GONE);
        root.setOnClickListener(view -> {
            android.content.Intent intent = new android.content.Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                    android.net.Uri.parse("package:" + fragment.requireContext().getPackageName()));
            fragment.startActivity(intent);
        });
        lifecycle.addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && notice.isInflated()
                    && PermissionDialogs.hasExactAlarmPermission(fragment.requireContext())) {
                notice.getRoot().setVisibility(View.GONE);
            }
        });
    }
}
