/*
 * Resolves Material motion durations and easing interpolators from the app theme, caching each in
 * a static field on first use, and builds shared-axis, fade-through and container-transform
 * transitions from those cached values. It also runs a full-screen loading overlay on an
 * AdFragment. showLoadingOverlay inflates the overlay, blocks touches, keeps the screen on, grows
 * the overlay open and returns a start timestamp. hideLoadingOverlay uses that timestamp to keep
 * the overlay up for at least 800 ms before posting its closing work, and hideLoadingOverlayThen
 * chains a callback onto that close. The caches treat null or 0 as not yet resolved.
 */
package hu.selronia.tibowa.uimanager;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialFadeThrough;
import com.google.android.material.transition.MaterialSharedAxis;

import java.lang.reflect.Method;

import android.view.animation.AnimationUtils;
import common.IndexedRunnable;
import easing.EasingInterpolator;
import hu.selronia.tibowa.ui.AdFragment;

public abstract class TransitionUtils {

    // Interpolators resolved from the theme, cached on first use
    public static TimeInterpolator linearInterpolator;
    /**
     * Set by createContainerTransform for entering transitions, from the theme or else
     * EasingInterpolator(2).
     */
    public static TimeInterpolator emphasizedDecelerateInterpolator;
    /**
     * Set by createContainerTransform for exiting transitions, from the theme or else
     * EasingInterpolator(0).
     */
    public static TimeInterpolator emphasizedAccelerateInterpolator;
    /**
     * Set by getEmphasizedInterpolator and used by every shared-axis and fade-through transition
     * built here.
     */
    public static TimeInterpolator emphasizedInterpolator;
    public static TimeInterpolator spareInterpolator;
    public static TimeInterpolator secondSpareInterpolator;

    // Durations resolved from the theme, cached on first use
    public static int mediumDuration2;
    /**
     * Cache for getMediumDuration4 (400 ms by default); kept apart from sharedMediumDuration4
     * although both read motionDurationMedium4 with the same default.
     */
    public static int mediumDuration4Value;
    /**
     * Cache for getLongDuration2 (500 ms by default), the duration of every shared-axis and
     * fade-through transition built here.
     */
    public static int longDuration2;
    /**
     * Cache for getSharedMediumDuration4, which times the white overlay's fade in
     * showLoadingOverlay.
     */
    public static int sharedMediumDuration4;
    /**
     * Cache for collapseDuration: motionDurationShort4, 200 ms by default.
     */
    public static int spareDuration;

    /**
     * Returns a linear time interpolator.
     *
     * @see MotionUtils
     */
    public static TimeInterpolator getLinearInterpolator(Context context) {
        // The first call resolves the attribute against the application context, so the cached
        // value comes from the app theme rather than from one activity's theme; later calls get
        // the cached value whatever context they pass.
        if (linearInterpolator == null) {
            linearInterpolator = MotionUtils.resolveThemeInterpolator(
                    context.getApplicationContext(),
                    R.attr.motionEasingLinearInterpolator,
                    new LinearInterpolator());
        }
        return linearInterpolator;
    }

    /**
     * Returns a shared axis X transition that leaves the app bar out.
     *
     * @see MaterialSharedAxis
     */
    public static MaterialSharedAxis createSharedAxisX(Context context, boolean forward) {
        // Duration and easing come from the shared caches, so the X, Y and Z shared-axis and
        // fade-through transitions run with matching timing.
        int duration = getLongDuration2(context);
        TimeInterpolator interpolator = getEmphasizedInterpolator(context);
        MaterialSharedAxis tansition = new MaterialSharedAxis(MaterialSharedAxis.X, forward);
        tansition.setDuration(duration);
        // When no interpolator is resolved, the transition keeps its own default easing.
        if (interpolator != null) {
            tansition.setInterpolator(interpolator);
        }
        // Excluding the app bar and its descendants by id keeps the toolbar still while the
        // content slides horizontally.
        tansition.excludeTarget(hu.selronia.tibowa.R.id.app_bar_layout, true);
        tansition.excludeChildren(hu.selronia.tibowa.R.id.app_bar_layout, true);
        return tansition;
    }

    /**
     * Returns a shared axis Y transition.
     *
     * @see MaterialSharedAxis
     */
    public static MaterialSharedAxis createSharedAxisY(Context context, boolean forward) {
        int duration = getLongDuration2(context);
        TimeInterpolator interpolator = getEmphasizedInterpolator(context);
        MaterialSharedAxis tansition = new MaterialSharedAxis(MaterialSharedAxis.Y, forward);
        tansition.setDuration(duration);
        if (interpolator != null) {
            tansition.setInterpolator(interpolator);
        }
        return tansition;
    }

    /**
     * Returns the medium animation duration used to fade in the white overlay.
     */
    public static int getSharedMediumDuration4(Context context) {
        // 0 means unresolved, so a theme that resolves this duration to 0 is looked up again on
        // each call.
        if (sharedMediumDuration4 == 0) {
            sharedMediumDuration4 = MotionUtils.resolveThemeDuration(
                    context.getApplicationContext(),
                    R.attr.motionDurationMedium4,
                    400);
        }
        return sharedMediumDuration4;
    }

    /**
     * Selects the given frame; indices of 12 and above are shifted back by 12.
     */
    public static void selectFrameWrapped(
            @NonNull AnimationDrawable animationDrawable,
            int frame) {
        // Only one shift is applied: frame 5 selects 5, 14 selects 2, 25 selects 13, and negative
        // values pass through unchanged.
        animationDrawable.selectDrawable(frame >= 12 ? frame - 12 : frame);
    }

    /**
     * Returns the longer animation duration for shared axis.
     */
    public static int getLongDuration2(Context context) {
        if (longDuration2 == 0) {
            longDuration2 = MotionUtils.resolveThemeDuration(
                    context.getApplicationContext(),
                    R.attr.motionDurationLong2,
                    500);
        }
        return longDuration2;
    }

    /**
     * Returns the emphasized animation interpolator.
     */
    public static TimeInterpolator getEmphasizedInterpolator(Context context) {
        // Falls back to EasingInterpolator(1) when the theme defines no emphasized easing.
        if (emphasizedInterpolator == null) {
            emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(
                    context.getApplicationContext(),
                    R.attr.motionEasingEmphasizedInterpolator,
                    new EasingInterpolator(1));
        }
        return emphasizedInterpolator;
    }

    /**
     * Opens the full-screen loading overlay.
     */
    public static long showLoadingOverlay(
            @NonNull AdFragment fragment,
            @DrawableRes int anim,
            @StringRes int label) {
        // The timestamp is taken first and returned on every path, even when nothing is shown, so
        // callers can always hand it to hideLoadingOverlay.
        long now = System.currentTimeMillis();
        if (fragment.isViewActive()) {
            AppBarLayout appBarLayout = fragment.getView().findViewById(hu.selronia.tibowa.R.id.app_bar_layout);
            if (appBarLayout == null) {
                return now; // No app bar yet.
            }
            View loadingOverlay = fragment.getView().findViewById(hu.selronia.tibowa.R.id.loading_overlay);
            // Only a hidden overlay is opened; a ViewStub that is not yet inflated passes this
            // test and is inflated on first use.
            if (loadingOverlay != null && loadingOverlay.getVisibility() != View.VISIBLE) {
                if (loadingOverlay instanceof ViewStub) {
                    // Setup view on demand
                    loadingOverlay = ((ViewStub) loadingOverlay).inflate();
                }
                LinearProgressIndicator progressIndicator = loadingOverlay.findViewById(hu.selronia.tibowa.R.id.progress);
                ImageView icon = loadingOverlay.findViewById(hu.selronia.tibowa.R.id.icon);
                TextView text = loadingOverlay.findViewById(hu.selronia.tibowa.R.id.text);
                View whiteOverlay = fragment.getView().findViewById(hu.selronia.tibowa.R.id.white_overlay);
                // Both conditions are checked again after the lookups and any inflation, since the
                // inflated layout may already be visible.
                if (!fragment.isViewActive() || loadingOverlay.getVisibility() == View.VISIBLE) {
                    return now; // View is not active or already shown.
                }
                if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    return now; // Lifecycle has not reached CREATED.
                }
                // Touch blocking stops input to the window while loading; hideLoadingOverlay
                // clears both flags when it finds no visible overlay to close.
                fragment.getActivity().getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                appBarLayout.setExpanded(true, true); // Expand the app bar.
                // A resource id of 0 keeps the icon or text the layout already has.
                if (anim != 0) {
                    icon.setImageResource(anim); // Set the overlay icon.
                }
                if (label != 0) {
                    text.setText(fragment.getString(label)); // Update text of loading overlay.
                }
                if (whiteOverlay != null) {
                    // Resetting alpha to 0 before showing makes the fade start from transparent;
                    // it runs over getSharedMediumDuration4 (400 ms by default) with linear
                    // easing.
                    whiteOverlay.setAlpha(0f);
                    whiteOverlay.setVisibility(View.VISIBLE);
                    TimeInterpolator interpolator =
                            getLinearInterpolator(fragment.getContext());
                    int duration = getSharedMediumDuration4(fragment.getContext());
                    whiteOverlay
                            .animate()
                            .alpha(1f)
                            .setDuration(duration)
                            .setInterpolator(interpolator)
                            .start();
                }

                // Start from zero height before measuring the full height.
                ViewGroup.LayoutParams layoutParams = loadingOverlay.getLayoutParams();
                // Zero height before the view becomes visible keeps the overlay from flashing at
                // full size before the animation starts.
                layoutParams.height = 0;
                loadingOverlay.setLayoutParams(layoutParams);

                // The progress indicator stays invisible while the overlay grows and is handed to
                // the end action and callback below.
                progressIndicator.setVisibility(View.INVISIBLE);
                loadingOverlay.setVisibility(View.VISIBLE);
                loadingOverlay.getHeight();
                View parent = (View) loadingOverlay.getParent();
                // Exact parent width with unspecified height yields the overlay's natural height
                // at that width; for example, with a 1080 px wide parent, content wraps at 1080 px
                // and the measured height covers the wrapped lines.
                loadingOverlay.measure(
                        View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                // Animate the overlay height from 0 to its measured height.
                int measuredHeight = loadingOverlay.getMeasuredHeight();
                // Timing is getMediumDuration4 (400 ms by default) with Material's
                // standard-decelerate interpolator; the end action receives the fragment,
                // indicator and overlay, and the callback receives the builder itself.
                ProgressApi.AnimatorBuilder animatorBuilder = new ProgressApi.AnimatorBuilder();
                animatorBuilder.setValues(new int[]{0, measuredHeight});
                animatorBuilder.setDuration(getMediumDuration4(fragment.getContext()));
                animatorBuilder.setInterpolator(AnimationUtils.loadInterpolator(
                        fragment.getContext(),
                        R.interpolator.m3_sys_motion_easing_standard_decelerate));
                animatorBuilder.setEndAction(new ProgressBinder(fragment, progressIndicator, loadingOverlay, 0));
                animatorBuilder.setCallback(new ProgressShowCallback(
                        animatorBuilder,
                        fragment,
                        progressIndicator));
                animatorBuilder.start(false);
            }
        }
        return now;
    }

    /**
     * Returns a FadeThrough primary transition.
     *
     * @see MaterialFadeThrough
     */
    public static MaterialFadeThrough createFadeThrough(Context context) {
        int duration = getLongDuration2(context);
        TimeInterpolator interpolator = getEmphasizedInterpolator(context);
        MaterialFadeThrough tansition = new MaterialFadeThrough();
        tansition.setDuration(duration);
        if (interpolator != null) {
            tansition.setInterpolator(interpolator);
        }
        return tansition;
    }

    /**
     * Schedules closing of the visible loading overlay, keeping it shown for at least 800 ms
     * since it was opened. Returns null and clears the window flags when there is nothing to close.
     */
    public static ProgressApi.AnimatorBuilder hideLoadingOverlay(
            @NonNull AdFragment fragment,
            long since) {
        // Same preconditions as showLoadingOverlay: an active view that contains the app bar.
        if (fragment.isViewActive()
                && fragment.getView().findViewById(hu.selronia.tibowa.R.id.app_bar_layout) != null) {
            View loadingOverlay = fragment.getView().findViewById(hu.selronia.tibowa.R.id.loading_overlay);
            if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
                LinearProgressIndicator progressIndicator = loadingOverlay.findViewById(hu.selronia.tibowa.R.id.progress);
                View whiteOverlay = fragment.getView().findViewById(hu.selronia.tibowa.R.id.white_overlay);
                // remaining is the extra wait needed to reach the 800 ms minimum: opened 300 ms
                // ago gives 500, opened 1000 ms ago gives 0, and a since of 0 or less skips the
                // minimum.
                long remaining = 0L;
                if (since > 0L) {
                    long elapsed = System.currentTimeMillis() - since;
                    if (elapsed > 0L && elapsed < 800L) {
                        remaining = 800L - elapsed;
                    }
                    // A negative elapsed time, as when the wall clock moves backwards, waits the
                    // full 800 ms.
                    if (elapsed < 0L) {
                        remaining = 800L;
                    }
                }
                ProgressApi.AnimatorBuilder animatorBuilder = new ProgressApi.AnimatorBuilder();
                // The delay is config_shortAnimTime plus remaining. Because the work is posted
                // rather than run now, a caller on the view's thread can still configure the
                // returned builder, as hideLoadingOverlayThen does, before the posted
                // IndexedRunnable executes.
                loadingOverlay.postDelayed(
                        new IndexedRunnable(loadingOverlay, fragment, progressIndicator, animatorBuilder, whiteOverlay, 13),
                        fragment.getResources().getInteger(android.R.integer.config_shortAnimTime) + remaining);
                return animatorBuilder;
            }
        }
        // With nothing to close, the flags set by showLoadingOverlay are cleared so the window
        // takes touches again, and null tells the caller that no animation will follow.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return null;
    }

    /**
     * Closes the full-screen loading overlay and then triggers a runnable.
     */
    public static void hideLoadingOverlayThen(
            @NonNull AdFragment fragment,
            long since,
            @NonNull Runnable onEnded) {
        // With a builder, onEnded is wrapped in an AnimationEndRunnable and set as its callback;
        // with null, it runs immediately on the calling thread.
        ProgressApi.AnimatorBuilder ui = TransitionUtils.hideLoadingOverlay(fragment, since);
        if (ui != null) {
            ui.setCallback(new AnimationEndRunnable(ui, onEnded));
        } else {
            onEnded.run();
        }
    }

    /**
     * Returns a shared axis Z transition.
     *
     * @see MaterialSharedAxis
     */
    public static MaterialSharedAxis createSharedAxisZ(Context context, boolean forward) {
        int duration = getLongDuration2(context);
        TimeInterpolator interpolator = getEmphasizedInterpolator(context);
        MaterialSharedAxis tansition = new MaterialSharedAxis(MaterialSharedAxis.Z, forward);
        tansition.setDuration(duration);
        if (interpolator != null) {
            tansition.setInterpolator(interpolator);
        }
        return tansition;
    }

    /**
     * Sets the duration scale of the given animators to 1 through reflection.
     */
    public static void resetAnimatorDurationScale(@NonNull ValueAnimator... animators) {
        try {
            // setDurationScale is looked up by reflection on ValueAnimator, made accessible, and
            // then invoked with 1.0 for each animator in turn.
            Method method = Class.forName("android.animation.ValueAnimator")
                    .getDeclaredMethod("setDurationScale", float.class);
            method.setAccessible(true);
            for (ValueAnimator animator : animators) {
                // Any failure, from a missing method to a rejected call, is swallowed, and
                // animators after the failing one are left untouched.
                method.invoke(animator, 1.0f);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the medium animation duration for animators that are performed at a fast speed.
     */
    public static int getMediumDuration2(Context context) {
        // Resolved once from motionDurationMedium2, or 300 ms if the theme gives none; used for
        // exiting container transforms.
        if (mediumDuration2 == 0) {
            mediumDuration2 = MotionUtils.resolveThemeDuration(
                    context.getApplicationContext(),
                    R.attr.motionDurationMedium2,
                    300);
        }
        return mediumDuration2;
    }

    /**
     * Returns a container transform; entering uses the longer duration with decelerating
     * easing, exiting the shorter one with accelerating easing.
     *
     * @see MaterialContainerTransform
     */
    public static MaterialContainerTransform createContainerTransform(
            Context context,
            boolean entering) {
        // Entering uses motionDurationMedium4 (400 ms by default) and exiting uses
        // motionDurationMedium2 (300 ms by default); each direction's interpolator is cached the
        // first time that direction is built.
        int duration =
                entering
                        ? getMediumDuration4(context)
                        : getMediumDuration2(context);
        TimeInterpolator interpolator;
        if (entering) {
            if (emphasizedDecelerateInterpolator == null) {
                emphasizedDecelerateInterpolator = MotionUtils.resolveThemeInterpolator(
                        context.getApplicationContext(),
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        new EasingInterpolator(2));
            }
            interpolator = emphasizedDecelerateInterpolator;
        } else {
            if (emphasizedAccelerateInterpolator == null) {
                emphasizedAccelerateInterpolator = MotionUtils.resolveThemeInterpolator(
                        context.getApplicationContext(),
                        R.attr.motionEasingEmphasizedAccelerateInterpolator,
                        new EasingInterpolator(0));
            }
            interpolator = emphasizedAccelerateInterpolator;
        }

        MaterialContainerTransform tansition = new MaterialContainerTransform();
        tansition.setDuration(duration);
        if (interpolator != null) {
            tansition.setInterpolator(interpolator);
        }
        // A transparent scrim leaves the content behind undimmed, the arc path moves the container
        // along a curve rather than a straight line, and the elevation shadow is turned off.
        tansition.setScrimColor(Color.TRANSPARENT);
        tansition.setPathMotion(new MaterialArcMotion());
        tansition.setElevationShadowEnabled(false);
        return tansition;
    }

    /**
     * Returns the medium animation duration for container transforms.
     *
     * @see MotionUtils
     */
    public static int getMediumDuration4(Context context) {
        // Shared by showLoadingOverlay, entering container transforms and expandDuration, so all
        // three use one resolved value.
        if (mediumDuration4Value == 0) {
            mediumDuration4Value = MotionUtils.resolveThemeDuration(
                    context.getApplicationContext(),
                    R.attr.motionDurationMedium4,
                    400);
        }
        return mediumDuration4Value;
    }

    /**
     * Returns the duration of the app bar's collapse (a short exit), cached in spareDuration like
     * spareInterpolator.
     */
    public static int collapseDuration(Context context) {
        // Resolved once from motionDurationShort4, or 200 ms when the theme gives none.
        if (spareDuration == 0) {
            spareDuration = MotionUtils.resolveThemeDuration(
                    context.getApplicationContext(),
                    R.attr.motionDurationShort4,
                    200);
        }
        return spareDuration;
    }

    /**
     * Returns the duration of the app bar's expand (an entering move).
     */
    public static int expandDuration(Context context) {
        // Reuses the getMediumDuration4 cache, so expanding matches the timing of entering
        // container transforms.
        return getMediumDuration4(context);
    }
}
