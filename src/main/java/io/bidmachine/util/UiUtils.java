/*
 * Static helpers for Android UI code: unit conversion, colour packing and blending, URL checks,
 * and dp-to-pixel sizes. They also cover receiver registration, unwrapping a Context to its
 * Activity, and case-insensitive key search. The rest do Base64 decoding, rectangle scaling and
 * map-to-JSON conversion. The colour helpers build on each other: channels are normalized to 0..1,
 * combined, then packed back into an ARGB int by rgbaColor.
 */
package io.bidmachine.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;

import android.content.BroadcastReceiver;
import app.config.AppUtils;
import app.convert.ValueConverter;

import display.DisplayUtils;

import androidx.core.math.MathUtils;


import java.nio.charset.StandardCharsets;
import text.StringUtils;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class UiUtils {
    
	public static final ValueConverter SP_UNIT = new ValueConverter(2);
    public static final ValueConverter PT_UNIT = new ValueConverter(3);
    public static final ValueConverter DIP_UNIT = new ValueConverter(1);
    
    public static Integer asInteger(Object obj) {
    	if(obj == null) 
    		return null;
    	
    	// Null gives null; otherwise the SP_UNIT conversion result is cast, so a result that is
    	// not an Integer throws ClassCastException.
    	return (Integer) SP_UNIT.convert(obj);
    }
    
    public static final float alphaToPercent(Integer alpha) {
        // Turns a 0..255 alpha into a fraction of 1, e.g. 128 gives 50.196 before roundFloatToInt,
        // and that result is divided by 100; a null alpha throws NullPointerException.
        return app.util2.AppUtils.roundFloatToInt(alpha.floatValue() / 255.0f * 100) / 100.0f;
    }
    
    public static final boolean isHttpUrl(String str) {
    	// getClass() is used as a null check: a null string throws NullPointerException before
    	// either prefix test.
    	str.getClass();
    	return StringUtils.startsWith(str, "http://", false) || StringUtils.startsWith(str, "https://", false);
    }
    
    public static final int dpToPx(float dp, Context context) {
        context.getClass();
        // Zero returns 0 without reading display metrics; other values are scaled by density and
        // truncated, e.g. 1.3 dp at density 2.625 is 3.41, giving 3.
        return dp == 0.0f ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, DisplayUtils.getDisplayMetrics(context));
    }
    
    public static final Intent registerReceiverCompat(final Context context, final BroadcastReceiver receiver, final IntentFilter intentFilter) {
        // The overload that takes a flags argument exists from API 33, where RECEIVER_EXPORTED is
        // passed; older releases use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, intentFilter);
    }
    
    /**
     * Unwraps base contexts recursively until it meets an Activity. It returns null on a null base
     * context, a base context that is not a ContextWrapper, or depth 10; a call starting at i = 0
     * unwraps at most ten levels.
     */
    public static final Activity findActivity(ContextWrapper contextWrapper, int i) {
        Context baseContext;
        if (i < 10 && (baseContext = contextWrapper.getBaseContext()) != null) {
            return baseContext instanceof Activity ? (Activity) baseContext : baseContext instanceof ContextWrapper ? findActivity((ContextWrapper)baseContext, i + 1) : null;
        } else {
            return null;
        }
    }
    
    /**
     * Returns the first entry whose lower-cased key StringUtils.contains reports as containing the
     * lower-cased lookupKey. A null or empty lookupKey returns null at once, and a null entry
     * reaches contains with a null key.
     */
    public static final Keyed findByKey(Keyed[] taggedEntities, String lookupKey) {
        taggedEntities.getClass();
        Keyed keyed;
        if (lookupKey != null && lookupKey.length() != 0) {
            Locale defaultLocale = Locale.getDefault();
            defaultLocale.getClass();
            String targetLookUpKey = lookupKey.toLowerCase(defaultLocale);
            targetLookUpKey.getClass();
            Keyed[] keyedEntities = taggedEntities;
            int length = taggedEntities.length;
        
            for (int i = 0; i < length; i++) {
                keyed = keyedEntities[i];
                String entityKey = keyed != null ? keyed.getKey() : null;
                if (entityKey != null) {
                    Locale defaultLocale2 = Locale.getDefault();
                    defaultLocale2.getClass();
                    entityKey = entityKey.toLowerCase(defaultLocale2);
                    entityKey.getClass();
                }
                if (StringUtils.contains(entityKey, targetLookUpKey, false)) {
                    return keyed;
                }
            }
        }
        return null;
    }
    
    public static int alphaToInt(float alpha) {
        // Scales 0..1 to 0..255, rounding halves up: 0.5 gives 127.5 + 0.5, which is 128. Values
        // outside 0..1 are not clamped.
        return (int)((255.0f * alpha) + 0.5f);
    }
    
    /**
     * API 26 and later use the float Color factories. Older releases pack the channels by hand,
     * and without alpha they force 0xff000000, so (1, 0, 0, null) gives 0xFFFF0000.
     */
    public static int rgbaColor(float red, float green, float blue, Float alpha) {
        if (alpha != null) {
            float valid_alpha = alpha.floatValue();
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Color.argb(valid_alpha, red, green, blue) : alphaToInt(valid_alpha) << 24 | alphaToInt(red) << 16 | alphaToInt(green) << 8 | alphaToInt(blue);
        }
        return Build.VERSION.SDK_INT >= 26 ? Color.rgb(red, green, blue) : alphaToInt(red) << 16 | 0xff000000 | alphaToInt(green) << 8 | alphaToInt(blue);
    }
    
    public static float normalizeChannel(int channel) {
        // Maps 0..255 to 0..1, e.g. 51 gives 0.2, clamped so out-of-range input stays in bounds.
        return MathUtils.clamp(channel / 255f, 0f, 1f);
    }
    
    /**
     * Each channel of both colours is normalized and passed, with progress, to AppUtils.clamp, and
     * rgbaColor packs the results. When includeAlpha is false, null alpha makes the result fully
     * opaque.
     */
    public static int blendColors(boolean includeAlpha, int startColor, float progress, int endColor) {
        return UiUtils.rgbaColor(
                AppUtils.clamp(
                        UiUtils.normalizeChannel(Color.red(startColor)),
                        UiUtils.normalizeChannel(Color.red(endColor)),
                        progress
                ),
                AppUtils.clamp(
                        UiUtils.normalizeChannel(Color.green(startColor)),
                        UiUtils.normalizeChannel(Color.green(endColor)),
                        progress
                ),
                AppUtils.clamp(
                        UiUtils.normalizeChannel(Color.blue(startColor)),
                        UiUtils.normalizeChannel(Color.blue(endColor)),
                        progress
                ),
                includeAlpha ? Float.valueOf(AppUtils.clamp(
                        UiUtils.normalizeChannel(Color.alpha(startColor)),
                        UiUtils.normalizeChannel(Color.alpha(endColor)),
                        progress
                ))
                        : null
        );
    }
	
    /**
     * A null string throws before the try. Any decoding failure, such as bad Base64 input, returns
     * null instead of throwing.
     */
    public static final byte[] decodeBase64(int flags, String str) {
        str.getClass();
        byte[] decodedBytes;
        try {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            bytes.getClass();
            decodedBytes = Base64.decode(bytes, flags);
        } catch (Throwable e) {
            decodedBytes = null;
        }
        return decodedBytes;
    }
    
    /**
     * Divides every edge by scale and adds 0.5 before the int cast: at scale 2, a left of 5 gives
     * 2.5 + 0.5, stored as 3.
     */
    public static final void scaleRect(float scale, Rect destination, Rect source) {
        destination.getClass();
        source.getClass();
        destination.set(
                (int) ((source.left / scale) + 0.5f),
                (int) ((source.top / scale) + 0.5f),
                (int) ((source.right / scale) + 0.5f),
                (int) ((source.bottom / scale) + 0.5f)
        );
    }
    
    /**
     * Entries whose key is null or has an empty toString, or whose value is null, are skipped. The
     * rest pass through ValueUtilsKt.toJsonCompatible and are dropped when that returns null. A
     * null map or any exception from put is rethrown unchanged.
     */
    public static final JSONObject mapToJson(Map extra) {
        try {
            Map map = extra;
            map.getClass();
            JSONObject jsonObject = new JSONObject();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                String str = null;
                if (key != null) {
                    str = key.toString();
                }
                Object value = entry.getValue();
                if (str != null && str.length() > 0 && value != null) {
                	value = ValueUtilsKt.toJsonCompatible(value);
                    if (value != null) {
                        jsonObject.put(str, value);
                    }
                }
            }
            return jsonObject;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions such as JSONException leave without a
        // throws clause. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
