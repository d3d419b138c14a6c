/*
 * Static helpers for UI code: theme colour lookups, span styling of short texts, window-inset and
 * lifecycle wiring, image decode sizing, bottom-sheet behavior lookup, a click debounce and an
 * integrity check. The only shared mutable state is lastActionTime, which only shouldAllowAction
 * reads and writes. Image sizing runs from setDecodeSize, which reads the header size and asks
 * calculateInSampleSize for a power-of-two step before falling back to an exact target size. Each
 * inset setup pairs a window-insets listener with a LifecycleViewCleaner observer added to the
 * same lifecycle.
 */
package hu.selronia.tibowa.uimanager;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.l4;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.paging.i2_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;

import app.device.AppContext;
import app.device.AppState;
import app.device.StringDecoder;
import app.dispatch2.LayoutInflaters;
import hu.selronia.tibowa.ui.AdFragment;
import app.util2.AppUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class ImageDecodeHelper {
    /**
     * Wall-clock time in milliseconds of the last action shouldAllowAction let through; it is
     * static, so one debounce window covers every caller in the process.
     */
    public static long lastActionTime = 0;

    /**
     * MaterialColors returns the supplied default, 0, when the theme does not define the
     * attribute.
     */
    public static int resolveTertiaryColor(Context context) {
        return MaterialColors.getColor(context, R.attr.colorTertiary, 0);
    }

    /**
     * The observer is built only on API 31 and above; on older versions nothing is registered. It
     * holds the fragment and chip through weak references, so the lifecycle keeps neither alive,
     * and the switch reference starts out empty. fragment.getContext() must be non-null here, so
     * the fragment has to be attached when this is called.
     */
    public static void addAlarmObserver(Fragment fragment,
                                        Lifecycle lifecycle,
                                        androidx.databinding.lpt8_2 tmpl) {
        if (Build.VERSION.SDK_INT >= 31) {
            ExactAlarmChipObserver observer = new ExactAlarmChipObserver();
            observer.fragmentRef = new WeakReference<>(fragment);
            observer.chipRef = new WeakReference<>(tmpl);
            observer.switchRef = new WeakReference<>(null);
            AlarmManager alarmMgr = (AlarmManager) fragment.getContext()
                    .getSystemService(Context.ALARM_SERVICE);
            observer.alarmManager = alarmMgr;
            lifecycle.addObserver(observer);
        }
    }

    /**
     * One KeyboardVisibilityListener is shared by the focus listener and the attach-state
     * listener, so both see the same wasKeyboardVisible flag, which starts as false.
     * setOnFocusChangeListener replaces any focus listener the EditText already had.
     */
    public static void bindFocusLifecycle(AdFragment fragment, EditText editText) {
        Lifecycle lifecycle = fragment.getLifecycle();
        KeyboardVisibilityListener observer = new KeyboardVisibilityListener();
        observer.wasKeyboardVisible = false;
        observer.lifecycleOwnerRef = new WeakReference<>(lifecycle);
        observer.editTextRef = new WeakReference<>(editText);
        editText.setOnFocusChangeListener(new FocusKeyboardListener(observer, editText));
        editText.addOnAttachStateChangeListener(new l4(observer, editText));
    }

    /**
     * Styles only the first occurrence of substring; if it is absent the text is returned without
     * spans. Example: input "12 km" and substring " km" give startIndex 2, so characters 2 to 5
     * become 80% size in colorOnSurfaceVariant.
     */
    public static SpannableString highlightSubstring(Context context, String input,
                                                     String substring) {
        SpannableString spannable = new SpannableString(input);
        int startIndex = input.indexOf(substring);
        if (startIndex >= 0) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            spannable.setSpan(sizeSpan, startIndex, startIndex + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int nextTocolor = MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, 0);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(nextTocolor);
            spannable.setSpan(colorSpan, startIndex, startIndex + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Climbs the view tree one parent at a time and returns the default background colour of the
     * nearest MaterialCardView ancestor. If no ancestor is a card, the recursion ends at the
     * topmost view and resolves colorSurfaceVariant from that view's theme.
     */
    public static int resolveSurfaceColor(View view) {
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (parent != null) {
            if (parent instanceof MaterialCardView) {
                return ((MaterialCardView) parent).getCardBackgroundColor().getDefaultColor();
            } else {
                return resolveSurfaceColor(parent);
            }
        } else {
            return MaterialColors.getColor(view, R.attr.colorSurfaceVariant);
        }
    }

    /**
     * The size span starts at number.length() and runs to the end of the text. Example: "42" and
     * "km" joined as "42km" shrink characters 2 to 4 to 80%, leaving the number at full size.
     */
    public static SpannableString makeSmallSuffix(String number, String unit) {
        String full = LayoutInflaters.concat(number, unit);
        SpannableString spannable = new SpannableString(full);
        spannable.setSpan(new RelativeSizeSpan(0.8f), number.length(), spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Example: 10 km becomes 6.213712 miles.
     */
    public static float kilometersToMiles(float km) {
        return km * 0.6213712f;
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by the current size, still
     * reach the request. Example: 4000x3000 for 1000x1000 gives halves 2000 and 1500. Step 1
     * passes, so the size becomes 2. At 2 the height gives 750, below 1000, so the result is 2. If
     * only one request is zero, that side always passes and the other side alone stops the loop.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Zerar requisitos = sem redimensionamento
        if (reqWidth == 0 && reqHeight == 0) {
            return inSampleSize;
        }
        // Se imagem já menor que requisitos, não escala
        if (width > reqWidth || height > reqHeight) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * resolveAttribute with resolveRefs true follows references until it reaches a resource id,
     * which is then loaded as the background. The view is made clickable so a state-dependent
     * background can react to presses.
     */
    public static void setRippleBackground(View view) {
        TypedValue typedValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(hu.selronia.haylou.hello.R.attr.editTextBackground, typedValue, true);
        view.setClickable(true);
        view.setBackground(AppUtils.loadDrawable(view.getContext(), typedValue.resourceId));
    }

    /**
     * Only changes the decoder when both requested dimensions are positive and the image is larger
     * than the request. The decoder must be configured before decoding starts, as in an
     * ImageDecoder header callback.
     */
    public static void setDecodeSize(int inWidth, int inHeight, ImageDecoder decoder, ImageDecoder.ImageInfo info) {
        // Obter dimensões originais da imagem
        int originalWidth = info.getSize().getWidth();
        int originalHeight = info.getSize().getHeight();

        // Calculate optimal scale
        if (inWidth > 0 && inHeight > 0) {
            // Redimensionamento uniforme para economizar memória
            int sampleSize = calculateInSampleSize(originalWidth, originalHeight, inWidth, inHeight);
            // A power-of-two sample is used when it is above 1. Otherwise an exact size keeps the
            // aspect ratio. Example: 1500x1000 for 1000x1000 gives sample 1 and scale min(0.667,
            // 1.0), so the target is 1000x667.
            if (sampleSize > 1) {
                decoder.setTargetSampleSize(sampleSize);
            } else if (originalWidth > inWidth || originalHeight > inHeight) {
                // Redimensionamento exato preservando aspecto
                double scale = Math.min((double) inWidth / originalWidth,
                        (double) inHeight / originalHeight);

                int targetWidth = (int) Math.round(originalWidth * scale);
                int targetHeight = (int) Math.round(originalHeight * scale);

                // Garantir dimensões mínimas válidas
                targetWidth = Math.max(1, targetWidth);
                // Very thin images can round to zero: 4000x1 scaled by 0.25 gives a height of
                // 0.25, which rounds to 0 and is raised to 1 here.
                targetHeight = Math.max(1, targetHeight);

                decoder.setTargetSize(targetWidth, targetHeight);
            }
        }
    }

    /**
     * Tries the sheet's direct parent first. BottomSheetBehavior.from throws when the parent's
     * layout params are not CoordinatorLayout params or carry another behavior, and a non-View
     * parent fails the cast; every such case is caught. The search then restarts from the sheet
     * itself and walks upward. If that also finds nothing, the lookup is handed to UiHelper.
     */
    public static BottomSheetBehavior findBottomSheetBehavior(View sheet) {
        BottomSheetBehavior behavior;
        try {
            behavior = BottomSheetBehavior.from((View) sheet.getParent());
        } catch (Exception e) {
            // Parent has no behavior: search further up the hierarchy
            behavior = findBehaviorInParents(sheet);
        }
        return behavior == null ? UiHelper.findBottomSheetBehavior(sheet) : behavior;
    }

    /**
     * Recurses toward the root and returns the first view whose CoordinatorLayout layout params
     * hold a BottomSheetBehavior. It returns null once a view has no View parent.
     */
    public static BottomSheetBehavior findBehaviorInParents(View view) {
        if (view == null) {
            return null;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return findBehaviorInParents(view.getParent() instanceof View ? (View) view.getParent() : null);
        }

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (!(behavior instanceof BottomSheetBehavior)) {
            return findBehaviorInParents(view.getParent() instanceof View ? (View) view.getParent() : null);
        }

        return (BottomSheetBehavior) behavior;
    }

    /**
     * Scales by the display density. Example: a density of 2.0 turns 2 dp into 4 px.
     */
    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Refuses a call within 500 ms of the last allowed one. Refused calls do not move the window.
     * Example: allowed at 1000, refused at 1400, allowed again at 1500. If the clock has moved
     * behind lastActionTime, the second condition fails, so the call is allowed and the timestamp
     * is reset.
     */
    public static boolean shouldAllowAction() {
        long currentTime = System.currentTimeMillis();
        if (lastActionTime + 500L > currentTime && lastActionTime <= currentTime) {
            return false; // Bloqueia a ação se não passou meio segundo
        }
        lastActionTime = currentTime;
        return true;
    }

    /**
     * A BitmapDrawable hands back its own bitmap rather than a copy. Any other drawable is
     * rendered into a new ARGB_8888 bitmap of its intrinsic size, which must be positive for
     * createBitmap to succeed. setBounds changes the bounds of the drawable that was passed in.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public static int resolvePrimaryColor(Context ctx) {
        return MaterialColors.getColor(ctx,
                android.R.attr.colorPrimary,  // M3 primary
                0);
    }

    public static int resolveSecondaryColor(Context context) {
        return MaterialColors.getColor(context, R.attr.colorSecondary, 0);
    }

    /**
     * Only the checked state gets the filled primary-colour oval; in every other state the
     * StateListDrawable has nothing to draw. The 2 dp stroke is transparent.
     */
    public static StateListDrawable createSelectedBackground(Context ctx) {
        int primaryColor = resolvePrimaryColor(ctx); // M3 primary
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(primaryColor);
        bg.setShape(GradientDrawable.OVAL);
        bg.setStroke((int) dpToPx(2, ctx), Color.TRANSPARENT);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, bg);
        return states;
    }

    /**
     * The MultiDelegate in BOTTOM_INSET mode sets the container's bottom margin from the
     * system-bar insets, so the container's layout params must be MarginLayoutParams. The observer
     * added to the lifecycle is built with this container and the value 2.
     */
    public static void setupBottomInsets(final Lifecycle lifecycle,
                                         View container) {
        MultiDelegate delegate = new MultiDelegate(
                MultiDelegate.BOTTOM_INSET);
        ViewCompat.setOnApplyWindowInsetsListener(container, delegate);
        LifecycleViewCleaner observer =
                new LifecycleViewCleaner(lifecycle, container, 2);
        lifecycle.addObserver(observer);
    }

    public static void setupRecyclerInsets(final Lifecycle lifecycle,
                                           RecyclerView recycler) {
        // With clipToPadding off, items can be drawn into the padded area instead of being cut off
        // at the padding edge.
        if (!recycler.getClipToPadding()) {
            recycler.setClipToPadding(false);
        }
        i2_2 delegate = new i2_2();
        delegate.final_ = Integer.MIN_VALUE;
        ViewCompat.setOnApplyWindowInsetsListener(recycler, delegate);
        LifecycleViewCleaner observer =
                new LifecycleViewCleaner(lifecycle, recycler, 3);
        lifecycle.addObserver(observer);
    }

    /**
     * Returns true as soon as any check fails or throws. The method returns false at exactly one
     * point: both signature characters match and the application is not debuggable. The first
     * block compares reflected ApplicationInfo values with the class and package of
     * AppContext.instance and with StringDecoder.expectedPrefix. Every mismatch calls
     * appState.settings.update(null, null) before returning true, and any exception there also
     * returns true.
     */
    public static final boolean detectTampering(AppCompatActivity activity) {
        AppState appState = AppState.instance;
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(activity.getPackageName(), 0);

            Field appField =
                    info.getClass().getField(StringDecoder.decode(2, new byte[]{}));
            Field packageField =
                    info.getClass().getField(StringDecoder.decode(2, new byte[]{}));
            Object appValue = appField.get(info);
            String pkgValue = packageField.get(info).toString();
            if (appValue != null &&
                    !AppContext.instance.getClass().getCanonicalName().contains(appValue.toString())) {
                appState.settings.update(null, null);
                return true;
            } else if (!AppContext.instance.getClass().equals(activity.getApplication().getClass())) {
                appState.settings.update(null, null);
                return true;
            } else {
                String tamperCode = StringDecoder.expectedPrefix;
                if (!pkgValue.startsWith(tamperCode)) {
                    appState.settings.update(null, null);
                    return true;
                } else if (!AppContext.instance.getClass().getPackage().getName()
                        .startsWith(tamperCode)) {
                    appState.settings.update(null, null);
                    return true;
                }
            }
        } catch (Exception ignored) {
            return true;
        }
        // A chain of nested checks, each reached only when the previous one threw: six class
        // lookups by name, then an asset directory listing. A lookup that succeeds invokes a
        // no-argument method on the activity, named by the decoded string, and returns true. If
        // that invocation throws, control falls to the next check. The fourth to sixth lookups
        // pass false, so the class is not initialised.
        try {
            Class.forName(StringDecoder.firstSuspectClass);
            activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                    .invoke(activity);
            return true;
        } catch (Exception ignored) {
            try {
                Class.forName(StringDecoder.secondSuspectClass);
                activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                        .invoke(activity);
                return true;
            } catch (Exception ignoredd) {
                try {
                    Class.forName(StringDecoder.thirdSuspectClass, false,
                            activity.getClass().getClassLoader());
                    activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                            .invoke(activity);
                    return true;
                } catch (Exception ignoredd1) {
                    try {
                        Class.forName(StringDecoder.fourthSuspectClass, false,
                                activity.getClass().getClassLoader());
                        activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                                .invoke(activity);
                        return true;
                    } catch (Exception ignoredd2) {
                        try {
                            Class.forName(StringDecoder.fifthSuspectClass, false,
                                    activity.getClass().getClassLoader());
                            activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                                    .invoke(activity);
                            return true;
                        } catch (Exception ignoredd3) {
                            try {
                                Class.forName(StringDecoder.sixthSuspectClass, false,
                                        ClassLoader.getSystemClassLoader());
                                activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                                        .invoke(activity);
                                return true;
                            } catch (Exception ignoredd4) {
                                try {
                                    String[] assets =
                                            activity.getAssets().list(StringDecoder.suspectAssetDir);
                                    // A null or empty listing passes this check.
                                    if (assets != null && assets.length > 0) {
                                        activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}))
                                                .invoke(activity);
                                        return true;
                                    }
                                } catch (Exception ignoredd5) {
                                }
                                // Reads, by reflection, a field holding an array from the package
                                // info, and takes a char array from its first element. Characters
                                // at index 800 and then 800 + 520 = 1320 are compared with the
                                // first character of two string resources.
                                try {
                                    byte[] x = {};
                                    Object info = PackageManager.class.getMethod(StringDecoder
                                                    .decode(3, x),
                                            String.class, int.class).invoke(activity.getPackageManager(),
                                            activity.getPackageName(), 64);

                                    Object pInfo = null;
                                    Object[] sigArray = null;
                                    pInfo = info.getClass().getDeclaredField(StringDecoder
                                            .decode(3, new byte[]{})).get(info);
                                    sigArray = ((Object[]) pInfo);
                                    char[] sig = (char[]) Class.forName(StringDecoder
                                            .decode(3,
                                                    new byte[]{})).getDeclaredMethod(StringDecoder
                                            .decode(3,
                                                    new byte[]{})).invoke(sigArray[0]);
                                    String ex = activity.getString(2132018252);
                                    int master_sig_index = 800;
                                    if (sig[master_sig_index] == ex.charAt(0)) {
                                        ex = activity.getString(2132018247);
                                        master_sig_index += 520;
                                        if (sig[master_sig_index] == ex.charAt(0)) {
                                            // Verifica se é debuggable
                                            PackageManager pm = activity.getPackageManager();
                                            ApplicationInfo ai =
                                                    pm.getApplicationInfo(activity.getPackageName(), 0);
                                            boolean isDebuggable = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                                            // Even when both characters match, a debuggable build
                                            // runs the same settings update and method call and is
                                            // reported as failed.
                                            if (isDebuggable) {
                                                appState.settings.update(null, null);
                                                activity.getClass().getMethod(StringDecoder.decode(4, new byte[]{}))
                                                        .invoke(activity);
                                                return true;
                                            }
                                            return false;
                                        }
                                    }
                                    // Reached when either character differs. It invokes the method
                                    // and then falls through to return true, which is also where
                                    // any exception in this block ends up.
                                    activity.getClass().getMethod(StringDecoder.decode(4, new byte[]{}))
                                            .invoke(activity);
                                } catch (Exception ignoredd5) {
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
    }
}
