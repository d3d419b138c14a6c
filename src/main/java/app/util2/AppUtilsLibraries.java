package app.util2;

import audio.ErrorFormatter;

import app.dispatch.ConsentUiRunnable;

import app.wrappers.HeaderParam;

import hu.selronia.haylou.hello.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.collection.d_2;
import androidx.compose.material.com8_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.tooling.DiagnosticComposeException;
import androidx.compose.runtime.z0_2;
import androidx.compose.ui.graphics.f_2;
import androidx.compose.ui.platform.p_2;
import androidx.compose.ui.prn_2;

import feature.ProgressableFeature;
import feature.FloatMeasurer;
import feature.Analytics;
import feature.CubicPath;
import feature.CubicSegment;
import feature.CubicPoint;
import feature.SegmentLengths;

import ads.AdManager;
import ads.model.Side;

import com.appodeal.ads.analytics.models.AdUnitsEvent;
import com.appodeal.ads.analytics.models.GeneralAdUnitParams;
import com.appodeal.ads.analytics.models.WaterfallType;
import com.appodeal.ads.b6;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.form.ConsentActivity;
import com.bumptech.glide.com5_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.aux_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g0_2;
import com.yandex.div2.oa0;

import app.ads2.ViewUtils2;
import app.ads2.IdentityBodyFields;
import app.ads2.ScreenOrientation;
import app.ads2.ConsentData;
import app.ads2.EnvironmentData;
import app.ads2.LogLevel2;
import app.ads2.AudioRoute;
import app.ads2.AdLog;
import app.ads2.DeviceBattery;
import app.ads2.ScreenSize;

import app.ads.util.AdHelper;

import app.io2.OkioLogger;
import app.io2.TimeoutSink;
import app.io2.TimeoutSource;
import app.io2.Timeout;

import app.util3.ExceptionThrower;

import app.compat.PermissionChecker;

import app.config.HttpFacade;

import app.callbacks2.MultiHandler;

import app.tasks.ConsentLevel;

import apilevel.ApiLevel;

import common.EnvironmentManager;

import kotlin.ExceptionsKt;


import io.bidmachine.protobuf.rendering.Rendering;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Headers;
import okhttp3.MediaType;

import org.xmlpull.v1.XmlPullParserException;

import ranges.NumberRange;

import sizing.PackedSize;

import suppressed.SuppressedReflection;

import text.RegexSplitter;
import text.TextUtil;
import text.StringUtils;

import consent.DataUseConsent;

import semver.Version;

import viewtree.ViewTagHolder;

import widgets.AdButton;

import lists.Logger2;

import builders.SegmentBuilder;

/**
 * The bundled SDKs' internals that the minifier merged into AppUtils (Compose/Moloco ad renderer, Appodeal
 * analytics and consent, okhttp MediaType parser, okio Timeout, androidx graphics-shapes, Chartboost environment
 * info, okio's file sink and source that only the okio copy app.io2.JvmSystemFileSystem calls). Nothing in the
 * program calls them; this file stays out of the build.
 */
public abstract class AppUtilsLibraries {

    public static boolean barrierMethodsLoaded;
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;

    /**
     * Accepts exactly one of the single-bit values 1 to 512 and returns its bit position, e.g. 16
     * gives 4. Zero, larger powers and combined flags such as 3 go to invalidArgument.
     */
    public static int typeToIndex(int i) {
        if (i == 1) return 0;
        if (i == 2) return 1;
        if (i == 4) return 2;
        if (i == 8) return 3;
        if (i == 16) return 4;
        if (i == 32) return 5;
        if (i == 64) return 6;
        if (i == 128) return 7;
        if (i == 256) return 8;
        if (i == 512) return 9;
        MultiHandler.failIllegalArgument("type needs to be >= FIRST and <= LAST, type=" + i);
        return 0;
    }

    public static void checkRadix(int radix) {
        // Long.toString falls back to radix 10 for a radix outside 2..36 instead of failing, so
        // the range is checked first.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(
                    ErrorFormatter.withValue(radix, "radix ", " was not in valid range ")
                            .append(new NumberRange(2, 36, 1)).toString()
            );
        }
    }

    public static final double unsignedToDouble(long j) {
        // A plain (double) cast would read a set top bit as negative. The upper 53 bits convert
        // exactly and the multiply by 2048 is exact, so only adding the low 11 bits rounds. For
        // example, j = -1 gives (2^53 - 1) * 2048 + 2047, about 1.8446744073709552E19.
        return (double) (j >>> 11) * 2048 + (j & 2047);
    }

    public static final String unsignedLongToString(int i, long j) {
        if (j >= 0) {
            String digits;
            checkRadix(i);
            digits = Long.toString(j, i);
            return digits;
        } else {
            // Halve first so the unsigned quotient fits a signed long.
            long radix = i;
            // For j < 0 the value is j + 2^64. An unsigned shift, a divide and a shift back give a
            // quotient at most one below the true one, and the remainder check corrects it. For
            // example, with radix 10 and j = -1 (18446744073709551615), the quotient is
            // 1844674407370955160 and the remainder 15. These are corrected to 1844674407370955161
            // and 5, which prints "18446744073709551615".
            long quotient = ((j >>> 1) / radix) << 1;
            long remainder = j - (quotient * radix);
            if (remainder >= radix) {
                remainder -= radix;
                quotient++;
            }
            checkRadix(i);
            String head = Long.toString(quotient, i);
            checkRadix(i);
            // After the correction the remainder is below radix, so it adds exactly one digit
            // after the quotient.
            return head + Long.toString(remainder, i);
        }
    }

    public static TimeoutSink openFileSink(File file) {
        try {
            Logger logger = OkioLogger.logger;
            // false truncates an existing file instead of appending to it.
            return new TimeoutSink(1, new FileOutputStream(file, false), new Timeout());
        } catch (Throwable th) {
            // FileNotFoundException and other checked failures leave unchecked through
            // rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    public static final TimeoutSource openFileSource(File file) {
        try {
            Logger logger = OkioLogger.logger;
            return new TimeoutSource(new FileInputStream(file), Timeout.NONE);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed".
     */
    public static final boolean isAddressLookupFailure(AssertionError th) {
        Logger logger = OkioLogger.logger;
        String str;

        return th.getCause() != null
                && ((str = th.getMessage()) != null && TextUtil.contains(str, "getsockname failed", false));
    }

    /**
     * Returns true for every name outside the listed connection-level headers, so true means "not
     * in the list". The comparison ignores case, as HTTP header names do.
     */
    public static boolean isHopByHopHeader(String str) {
        return !"Connection".equalsIgnoreCase(str)
                && !"Keep-Alive".equalsIgnoreCase(str)
                && !"Proxy-Authenticate".equalsIgnoreCase(str)
                && !"Proxy-Authorization".equalsIgnoreCase(str)
                && !"TE".equalsIgnoreCase(str)
                && !"Trailers".equalsIgnoreCase(str)
                && !"Transfer-Encoding".equalsIgnoreCase(str)
                && !"Upgrade".equalsIgnoreCase(str);
    }

    /**
     * A null loader falls back to the thread's context loader, then to the system loader.
     */
    public static ClassLoader defaultClassLoader(ClassLoader classLoader) {
        if (classLoader == null) {
            ClassLoader th = Thread.currentThread().getContextClassLoader();
            classLoader = th != null ? th : ClassLoader.getSystemClassLoader();
        }
        return classLoader;
    }

    /**
     * Precache ads take precedence. Otherwise the number of case_ links above the request decides
     * the type: none gives Main, and two parents give PostBid(2). The request itself is not
     * counted.
     */
    public static GeneralAdUnitParams buildAdUnitParams(b6 request, com.appodeal.ads.o_2 adObject) {
        WaterfallType waterfallType;
        if (adObject != null && adObject.isPrecache()) {
            waterfallType = WaterfallType.Precache.INSTANCE;
        } else {
            b6 parent = request.case_;
            if (parent == null) {
                waterfallType = WaterfallType.Main.INSTANCE;
            } else {
                int chainLength = 0;
                while (parent != null) {
                    chainLength++;
                    parent = parent.case_;
                }
                waterfallType = new WaterfallType.PostBid(chainLength);
            }
        }
        AdType adType = request.continue_();
        // A null ad unit name is sent as an empty string.
        return new GeneralAdUnitParams(
                waterfallType,
                adType,
                request.private__2(),
                adObject.getStatus(),
                adObject.getAdUnitName() == null ? "" : adObject.getAdUnitName(),
                adObject.getEcpm()
        );
    }

    public static AdUnitsEvent.AdUnitFinish buildAdUnitFinish(b6 request, com.appodeal.ads.o_2 adObject) {
        GeneralAdUnitParams params = buildAdUnitParams(request, adObject);
        com.appodeal.ads.x_2 requestResult = adObject.getRequestResult();
        AdUnitsEvent.AdUnitFinish.Result result;
        // A null request result maps to -1 and, like any value without a case, reports NOFILL. The
        // switch map is indexed by ordinal, so it has to follow the order of x_2's constants.
        switch (requestResult == null ? -1
                : com.appodeal.ads.analytics.helper.Com1_2.$SwitchMap$com$appodeal$ads$x_2[requestResult.ordinal()]) {
            case 1:
                result = AdUnitsEvent.AdUnitFinish.Result.SUCCESSFUL;
                break;
            case 2:
                result = AdUnitsEvent.AdUnitFinish.Result.NOFILL;
                break;
            case 3:
                result = AdUnitsEvent.AdUnitFinish.Result.TIMEOUTREACHED;
                break;
            case 4:
                result = AdUnitsEvent.AdUnitFinish.Result.EXCEPTION;
                break;
            case 5:
                result = AdUnitsEvent.AdUnitFinish.Result.UNDEFINEDADAPTER;
                break;
            case 6:
                result = AdUnitsEvent.AdUnitFinish.Result.INCORRECTADUNIT;
                break;
            case 7:
                result = AdUnitsEvent.AdUnitFinish.Result.INVALIDASSETS;
                break;
            case 8:
                result = AdUnitsEvent.AdUnitFinish.Result.UNRECOGNIZED;
                break;
            case 9:
                result = AdUnitsEvent.AdUnitFinish.Result.CANCELED;
                break;
            case 10:
                result = AdUnitsEvent.AdUnitFinish.Result.INCORRECTCREATIVE;
                break;
            default:
                result = AdUnitsEvent.AdUnitFinish.Result.NOFILL;
                break;
        }
        return new AdUnitsEvent.AdUnitFinish(params, result);
    }

    /**
     * Each source gets its own new Timeout, unlike openFileSource, which uses Timeout.NONE.
     */
    public static final TimeoutSource streamSource(InputStream in) {
        Logger logger = OkioLogger.logger;
        Timeout timeout = new Timeout();
        return new TimeoutSource(in, timeout);
    }

    /**
     * isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace excludes.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * a and c are capped at 262142. Integer.MAX_VALUE in c or f is kept as an unbounded marker
     * rather than capped.
     */
    public static long computeBufferSize(int a, int c, int d, int f) {
        int limit = 262142;
        int a1 = Math.min(a, 262142);

        int b1 = c == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(c, 262142);
        // When c is unbounded, the capped a is used to pick the limit instead.
        int c1 = b1 == Integer.MAX_VALUE ? a1 : b1;

        // The larger this dimension gets, the smaller the limit left for the other one.
        if (c1 >= 8191) {
            // The limit depends on c1: below 8191 it stays 262142, below 32767 it is 65534, below
            // 65535 it is 32766, and otherwise 8190. For example, a = 500, c = 40000, d = 100000
            // and f = MAX_VALUE pack as (500, 40000, 32766, MAX_VALUE).
            if (c1 < 32767) {
                limit = 65534;
            } else if (c1 < 65535) {
                limit = 32766;
            } else if (c1 >= 262143) {
                PackedSize.failSize(c1);
                MultiHandler.failNothing();
                return 0;
            } else {
                limit = 8190;
            }
        }
        int f1 = f != Integer.MAX_VALUE ? Math.min(limit, f) : Integer.MAX_VALUE;
        return PackedSize.pack(a1, b1, Math.min(limit, d), f1);
    }

    /**
     * Same NaN rule as roundFloatToInt; Math.round(double) saturates at the long limits.
     */
    public static long roundToLong(double d) {
        if (Double.isNaN(d)) {
            MultiHandler.failIllegalArgument("Cannot round NaN value.");
            return 0;
        }
        return Math.round(d);
    }

    public static MediaType parseMediaTypeOrNull(String str) {
        try {
            return parseMediaType(str);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    /**
     * Type and subtype must match at the start of the string. Each parameter match then begins
     * where the previous one ended. Any text that does not match fails with
     * IllegalArgumentException quoting that remainder. Names and values go alternately into one
     * flat array.
     */
    public static MediaType parseMediaType(String str) {
        Pattern pattern = MediaType.finally_;
        Matcher lookingAt = pattern.matcher(str);
        if (lookingAt.lookingAt()) {
            // Locale.US keeps lowercasing independent of the device locale, where a Turkish locale
            // would turn "I" into a dotless "ı".
            String lowerCase = lookingAt.group(1).toLowerCase(Locale.US);
            String lowerCase2 = lookingAt.group(2).toLowerCase(Locale.US);
            ArrayList arrayList = new ArrayList();
            Matcher lookingAt2 = MediaType.super_.matcher(str);
            for (int end = lookingAt.end(); end < str.length(); end = lookingAt2.end()) {
                lookingAt2.region(end, str.length());
                if (lookingAt2.lookingAt()) {
                    String group = lookingAt2.group(1);
                    // A match without a name group is consumed but adds no parameter.
                    if (group != null) {
                        String group2 = lookingAt2.group(2);
                        if (group2 == null) {
                            group2 = lookingAt2.group(3);
                        } else if (StringUtils.startsWith(group2, "'", false) && StringUtils.endsWith(group2, "'", false) && group2.length() > 2) {
                            group2 = androidx.compose.ui.lpt7_2.strictfp_(1, 1, group2);
                        }
                        arrayList.add(group);
                        arrayList.add(group2);
                    }
                } else {
                    StringBuilder sb = new StringBuilder("Parameter is not formatted correctly: \"");
                    String str3 = str;
                    String substring = str3.substring(end);
                    sb.append(substring).append("\" for: \"").append(str3).append("\"");
                    throw new IllegalArgumentException(sb.toString().toString());
                }
            }
            return new MediaType(str, lowerCase, (String[]) arrayList.toArray(new String[0]));
        }
        oa0.throw_(androidx.compose.ui.lpt7_2.continue_('\"', "No subtype found for: \"", str));
        return null;
    }

    /**
     * Encodes the chars from i up to i2, end exclusive. A String goes through getBytes, which
     * replaces malformed or unmappable input. Any other CharSequence goes through the encoder,
     * whose own error actions apply, and a CharacterCodingException is rethrown unchecked. The
     * encoder keeps state while encoding, so one instance must not be used by two threads at once.
     */
    public static final byte[] encodeToBytes(CharsetEncoder charsetEncoder, CharSequence charSequence, int i, int i2) {
        try {
            byte[] bytes;
            if (!(charSequence instanceof String)) {
                ByteBuffer internal = charsetEncoder.encode(CharBuffer.wrap(charSequence, i, i2));
                // The backing array is returned directly only when it holds exactly the encoded
                // bytes; otherwise the remaining bytes are copied out.
                if (!internal.hasArray() || internal.arrayOffset() != 0 || internal.array().length != internal.remaining()) {
                    bytes = new byte[internal.remaining()];
                    internal.get(bytes);
                } else {
                    bytes = internal.array();
                }
                return bytes;
            } else if (i == 0 && i2 == ((String) charSequence).length()) {
                byte[] bytes2 = ((String) charSequence).getBytes(charsetEncoder.charset());
                return bytes2;
            } else {
                String substring = ((String) charSequence).substring(i, i2);
                byte[] bytes3 = substring.getBytes(charsetEncoder.charset());
                return bytes3;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Cached headers are added first, then network ones. Some names are accepted by
     * isHopByHopHeader, meaning they are outside its connection-level list, and are not
     * Content-Length, Content-Encoding or Content-Type. Such a name is taken from the network
     * headers whenever they have it, and that replaces every cached value of the name. For
     * example, cached "Cache-Control: max-age=60" and network "Cache-Control: max-age=120" yield
     * only the latter.
     */
    public static Headers mergeHeaders(Headers cachedHeaders, Headers networkHeaders) {
        Headers.Builder on = new Headers.Builder();
        int size = cachedHeaders.size();
        for (int i = 0; i < size; i++) {
            String fieldName = cachedHeaders.name(i);
            String value = cachedHeaders.value(i);
            // Cached Warning values starting with "1" are always dropped. Any other cached header
            // is kept if it is one of the three content headers, or in the connection-level list,
            // or if the network lookup for its name is null.
            if (!("Warning".equalsIgnoreCase(fieldName) && StringUtils.startsWith(value, "1", false)) && ("Content-Length".equalsIgnoreCase(fieldName) || "Content-Encoding".equalsIgnoreCase(fieldName) || "Content-Type".equalsIgnoreCase(fieldName) || !isHopByHopHeader(fieldName) || networkHeaders.get(fieldName) == null)) {
                on.add(fieldName, value);
            }
        }
        int size2 = networkHeaders.size();
        for (int i2 = 0; i2 < size2; i2++) {
            String name = networkHeaders.name(i2);
            // The three content headers and the connection-level names are never taken from the
            // network side, so a cached Content-Length always wins.
            if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name) && !"Content-Type".equalsIgnoreCase(name) && isHopByHopHeader(name)) {
                on.add(name, networkHeaders.value(i2));
            }
        }
        return on.build();
    }

    /**
     * Returns an empty EnvironmentData when EnvironmentManager is not initialized. Each probe has
     * its own try, so a failure replaces only that field with its fallback. The fallbacks are:
     * battery 0 and not charging, storage and RAM -1, media volume -1, ringer flag false, audio
     * output OTHER. The EnvironmentData arguments are positional and must follow its constructor
     * order.
     */
    public static EnvironmentData buildEnvironmentInfo(
            IdentityBodyFields i,
            p_2 translation,
            String activeState,
            ConsentData configId,
            String gameId
    ) {
        if (!EnvironmentManager.initialized) {
            AdLog.error("EnvironmentManager not initialized. Call EnvironmentManager.init() first.", null);
            return new EnvironmentData();
        }
        Context context = EnvironmentManager.application;
        DeviceBattery battery_probability;
        try {
            if (context == null) {
                battery_probability = new DeviceBattery(0, false);
            } else {
                Object systemService = context.getSystemService("batterymanager");
                BatteryManager batteryManager = (BatteryManager) systemService;

                // Property 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY, the charge in percent.
                int b = batteryManager.getIntProperty(4);

                boolean isCharging = batteryManager.isCharging();
                battery_probability = new DeviceBattery(b, isCharging);
            }
        } catch (Exception e) {
            ConsentLevel persistent = AdLog.logLevel;
            AdLog.log(LogLevel2.DEBUG, "Cannot create environment device battery for tracking", e);
            battery_probability = new DeviceBattery(0, false);
        }
        DeviceBattery deviceBattery = battery_probability;

        String orientation;
        // Stays this text when config is null or the lookup fails.
        orientation = "Cannot retrieve orientation";
        try {
            // A missing initialization is only logged here, and the method goes on.
            if (!EnvironmentManager.initialized) {
                AdLog.error("EnvironmentManager not initialized. Call init() first.", null);
            }
            ScreenSize config = EnvironmentManager.config;
            if (config != null) {
                ScreenOrientation screenOrientation = AdHelper.detectOrientation(context, config);
                switch (screenOrientation) {

                    case PORTRAIT:
                    case PORTRAIT_RIGHT:
                    case PORTRAIT_REVERSE:
                    case PORTRAIT_LEFT:
                        orientation = "portrait";
                        break;
                    case LANDSCAPE:
                    case LANDSCAPE_LEFT:
                    case LANDSCAPE_REVERSE:
                    case LANDSCAPE_RIGHT:
                        orientation = "landscape";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

        } catch (Exception e) {
            ConsentLevel persistent = AdLog.logLevel;
            AdLog.log(LogLevel2.DEBUG, "Cannot retrieve orientation", e);
        }

        long free_space;
        if (context == null) {
            free_space = -1L;
        } else {
            try {
                // StatFs throws for a path it cannot stat; that and any other failure give -1.
                free_space = new StatFs(context.getCacheDir() + "/" + ".chartboost").getAvailableBytes();
            } catch (Exception e) {
                ConsentLevel persistent = AdLog.logLevel;
                AdLog.log(LogLevel2.DEBUG, "Cannot create environment device storage for tracking", e);
                free_space = -1L;
            }
        }

        long free_ram;
        try {
            Runtime runtime = Runtime.getRuntime();
            long heapAllocated = runtime.totalMemory() - runtime.freeMemory();
            // This is heap headroom in MiB, not device RAM. For example, a 256 MiB max with 64 MiB
            // total and 16 MiB free means 48 MiB used, so the result is 208.
            free_ram = (runtime.maxMemory() - heapAllocated) / 1048576L;
        } catch (Exception e) {
            ConsentLevel persistent = AdLog.logLevel;
            AdLog.log(LogLevel2.DEBUG, "Cannot create environment runtime for tracking", e);
            free_ram = -1L;
        }

        int media_volume = -1;
        if (context != null) {
            try {
                Object systemService = context.getSystemService("audio");
                AudioManager audio = (AudioManager) systemService;
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int current = audio.getStreamVolume(3);
                int max = audio.getStreamMaxVolume(3);
                // A maximum of 0 leaves -1 instead of dividing by zero. The percentage truncates,
                // so 7 of 15 gives 46.
                if (max > 0)
                    media_volume = (int) ((current / (float) max) * 100);


            } catch (Exception e) {
                ConsentLevel persistent = AdLog.logLevel;
                AdLog.log(LogLevel2.DEBUG, "Cannot create environment audio for tracking", e);
            }
        }

        boolean volume = false;
        try {
            if (context != null) {
                Object systemService = context.getSystemService("audio");
                AudioManager audio = (AudioManager) systemService;
                // True for silent and vibrate alike.
                volume = audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;

            }
        } catch (Exception e) {
            ConsentLevel persistent = AdLog.logLevel;
            AdLog.log(LogLevel2.DEBUG, "Cannot create environment audio for tracking", e);
        }

        int audio_output_type;

        try {
            if (context == null) {
                audio_output_type = AudioRoute.OTHER.code;
            } else {
                Object systemService = context.getSystemService("audio");
                AudioManager audioManager = (AudioManager) systemService;
                audio_output_type = AppUtils.getAudioOutputType(audioManager);
            }
        } catch (Exception e) {
            ConsentLevel persistent = AdLog.logLevel;
            AdLog.log(LogLevel2.DEBUG, "Cannot create environment audio output for tracking", e);
            audio_output_type = AudioRoute.OTHER.code;
        }

        String session_id;
        // A null session id is reported as "session not ready".
        String session_id_ = (String) translation.throw_;
        if (session_id_ == null) session_id = "session not ready";

        else session_id = (String) translation.throw_;
        int session_count = translation.default_;

        EnvironmentManager.checkInitialized();
        String sdkVersion = EnvironmentManager.appVersion;
        String gdpr;

        DataUseConsent gdprConsent = configId.getConsent("gdpr");
        // Each consent key that configId does not hold gets a fixed "not available" text.
        if (gdprConsent == null || (gdpr = gdprConsent.getValue().toString()) == null)
            gdpr = "gdpr not available";
        String ccpa;
        DataUseConsent ccpaConsent = configId.getConsent("us_privacy");
        if (ccpaConsent == null || (ccpa = ccpaConsent.getValue().toString()) == null)
            ccpa = "ccpa not available";

        String coppa;
        DataUseConsent coppaConsent = configId.getConsent("coppa");
        if (coppaConsent == null || (coppa = coppaConsent.getValue().toString()) == null)
            coppa = "coppa not available";

        String lgpd;
        DataUseConsent lgpdConsent = configId.getConsent("lgpd");
        if (lgpdConsent == null || (lgpd = lgpdConsent.getValue().toString()) == null)
            lgpd = "lgpd not available";

        String gaid;
        if (!EnvironmentManager.initialized) {
            AdLog.error("EnvironmentManager not initialized. Call init() first.", null);
        }

        // Falls back from gaid to uuid, then to "unknown".
        gaid = i.getGaid();
        if (gaid == null) {
            gaid = i.getUuid();
        }

        if (gaid == null) {
            gaid = "unknown";
        }

        EnvironmentManager.checkInitialized();
        String device_make = EnvironmentManager.manufacturer;
        EnvironmentManager.checkInitialized();
        String device_model = EnvironmentManager.model;
        EnvironmentManager.checkInitialized();
        String device_os_version = EnvironmentManager.osVersion;
        EnvironmentManager.checkInitialized();
        String device_os_name = EnvironmentManager.osName;
        EnvironmentManager.checkInitialized();
        String location_country = EnvironmentManager.country;

        EnvironmentManager.checkInitialized();
        String location_language = EnvironmentManager.language;
        EnvironmentManager.checkInitialized();
        String location_timezone = EnvironmentManager.timeZone;

        if (activeState == null) {
            activeState = "connection type not provided";
        }

        int delay_revenue_banner = translation.super_;
        int delay_revenue_interstitial = translation.finally_;
        int delay_revenue_rewarded = translation.extends_;
        long session_length = translation.throws_;
        // Milliseconds since boot, not counting deep sleep; this count does not restart with the
        // session.
        long trex_client_session_duration = SystemClock.uptimeMillis();

        int batteryLevel = deviceBattery.batteryLevel;
        boolean isCharging = deviceBattery.isCharging;

        return new EnvironmentData(
                session_id,
                session_count,
                gameId,
                sdkVersion,
                "9.10.2",
                gdpr,
                ccpa,
                coppa,
                lgpd,
                gaid,
                device_make,
                device_model,
                device_os_version,
                device_os_name,
                location_country,
                location_language,
                location_timezone,
                activeState,
                orientation,
                batteryLevel,
                isCharging,
                media_volume,
                volume,
                audio_output_type,
                free_space,
                free_ram,
                delay_revenue_banner,
                delay_revenue_interstitial,
                delay_revenue_rewarded,
                session_length,
                trex_client_session_duration
        );
    }

    /**
     * Only the first device returned by getDevices(GET_DEVICES_OUTPUTS) is classified. Types 2, 4
     * and 8 are the built-in speaker, wired headphones and Bluetooth A2DP. Every other type maps
     * to OTHER, including a wired headset, and so does an empty array.
     */
    public static int getAudioOutputType(AudioManager audioManager) {
        AudioDeviceInfo[] devices = audioManager.getDevices(2);
        if (devices.length != 0) {
            AudioDeviceInfo device = devices[0];
            int type = device.getType();
            if (type == 2) return AudioRoute.BUILTIN_SPEAKER.code;
            if (type == 4) return AudioRoute.WIRED_HEADPHONES.code;
            if (type == 8) return AudioRoute.BLUETOOTH_A2DP.code;
            return AudioRoute.OTHER.code;
        }
        return AudioRoute.OTHER.code;
    }

    /**
     * Walks from view up through its parents and returns the first ViewTagHolder tagged under
     * compose_view_holder. The walk stops at the first parent that is not a View and then returns
     * null.
     */
    public static final ViewTagHolder findOwnerView(View view) {
        ViewTagHolder findOwnerViewFromTag;

        View view2 = view;
        while (view2 != null) {
            if (view2.getTag(R.id.compose_view_holder) instanceof ViewTagHolder) {
                findOwnerViewFromTag = (ViewTagHolder) view2.getTag(R.id.compose_view_holder);
            } else {
                findOwnerViewFromTag = null;
            }
            if (findOwnerViewFromTag != null) return findOwnerViewFromTag;
            ViewParent findOwnerViewFromTag2 = ViewUtils2.getViewParent(view2);
            view2 = findOwnerViewFromTag2 instanceof View ? (View) findOwnerViewFromTag2 : null;
        }
        return null;
    }

    /**
     * From API 29 the barrier goes through PermissionChecker. API 28 is rejected through
     * invalidState. Lower levels use reflection.
     */
    public static void setReorderBarrier(Canvas canvas, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (z) {
                PermissionChecker.insertReorderBarrier(canvas);
                return;
            } else {
                PermissionChecker.insertInorderBarrier(canvas);
                return;
            }
        }
        if (Build.VERSION.SDK_INT != 28) {
            // The lookup runs once. If a method is missing, its field stays null and the flag is
            // still set, so later calls for that mode do nothing.
            if (!barrierMethodsLoaded) {
                try {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                    reorderBarrierMethod.setAccessible(true);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                    inorderBarrierMethod.setAccessible(true);
                } catch (NoSuchMethodException unused) {
                }
                barrierMethodsLoaded = true;
            }
            try {
                if (z && reorderBarrierMethod != null) {
                    reorderBarrierMethod.invoke(canvas);
                }
                if (!z && inorderBarrierMethod != null) {
                    inorderBarrierMethod.invoke(canvas);
                }
                return;
            } catch (IllegalAccessException unused2) {
                return;
            } catch (InvocationTargetException e) {
                // The canvas method's own exception is passed on unwrapped; access failures are
                // ignored.
                ExceptionThrower.throwWrapped(e.getCause());
                return;
            }
        }
        MultiHandler.failIllegalState("This method doesn't work on Pie!");
    }

    /**
     * The points of all segments are flattened in order. For each segment that is an Analytics,
     * the method records the flat index of its middle point at size / 2; with 5 points that is its
     * third point. Cumulative lengths start at 0 and are divided by the total. For example,
     * lengths 3 and 1 give [0, 3, 4] and positions [0, 0.75, 1].
     */
    public static SegmentLengths buildSegmentLengths(FloatMeasurer floatMeasurer, CubicPath cubicPath) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (CubicSegment cubicSegment : (List<CubicSegment>) cubicPath.segments) {
            boolean marked = cubicSegment instanceof Analytics;
            List list = cubicSegment.points;
            for (int i = 0; i < list.size(); i++) {
                // A marked segment with no points is never recorded.
                if (marked && i == list.size() / 2) {
                    arrayList2.add(new Pair(cubicSegment, Integer.valueOf(arrayList.size())));
                }
                arrayList.add(list.get(i));
            }
        }
        int count = CollectionsKt.collectionSizeOrDefault(arrayList, 9);
        List lengths;
        if (count == 0) {
            lengths = Logger2.listOfOne(Float.valueOf(0.0f));
        } else {
            ArrayList arrayList3 = new ArrayList(count + 1);
            arrayList3.add(Float.valueOf(0.0f));
            for (Object obj : arrayList) {
                CubicPoint cubicPoint = (CubicPoint) obj;
                float floatValue = ((Number) kotlin.collections.CollectionsKt.last(arrayList3)).floatValue();
                float measured = floatMeasurer.measure(cubicPoint);
                // A negative measurement is reported and null is returned, so no partial result is
                // built.
                if (measured < 0.0f) {
                    MultiHandler.failIllegalArgument("Measured cubic is expected to be greater or equal to zero");
                    return null;
                }
                arrayList3.add(Float.valueOf(floatValue + measured));
            }
            lengths = arrayList3;
        }
        float floatValue2 = ((Number) kotlin.collections.CollectionsKt.last(lengths)).floatValue();
        d_2 positions = new d_2(lengths.size());
        int size = lengths.size();
        for (int i4 = 0; i4 < size; i4++) {
            positions.throws_(((Number) lengths.get(i4)).floatValue() / floatValue2);
        }
        SegmentBuilder segmentBuilder = Logger2.newBuilder();
        int size2 = arrayList2.size();
        for (int i5 = 0; i5 < size2; i5++) {
            int intValue = ((Number) ((Pair) arrayList2.get(i5)).getSecond()).intValue();
            float start = positions.default_(intValue);
            // Progress is halfway between the recorded position and the next one: index 1 above
            // gives (0.75 + 1) / 2 = 0.875.
            float intValue2 = (positions.default_(intValue + 1) + start) / 2;
            CubicSegment cubicSegment2 = (CubicSegment) ((Pair) arrayList2.get(i5)).getFirst();
            segmentBuilder.add(new ProgressableFeature(intValue2, cubicSegment2));

        }
        SegmentBuilder segmentBuilder2 = segmentBuilder.build();
        return new SegmentLengths(floatMeasurer, segmentBuilder2, arrayList, positions);
    }

    /**
     * Each strictfp_ result has 0.05 added, and the larger sum is divided by the smaller. The
     * ratio is therefore at least 1 in either order. Results 1 and 0 give 1.05 / 0.05 = 21.
     */
    public static final float contrastRatio(long surfaceColor, long contentColor, long backgroundColor, float alpha) {
        long surface = f_2.throw_(androidx.compose.ui.graphics.aux_2.default_(surfaceColor, alpha), backgroundColor);
        float l = f_2.strictfp_(f_2.throw_(contentColor, surface)) + 0.05f;
        float l2 = f_2.strictfp_(surface) + 0.05f;
        return Math.max(l, l2) / Math.min(l, l2);
    }

    /**
     * Returns target when in is null or the same instance, compared by identity. Any other in
     * fails with the expected and found types plus value.data.
     */
    public static ConsentUiRunnable requireType(
            TypedValue value,
            ConsentUiRunnable in,
            ConsentUiRunnable target,
            String expected,
            String type
    ) throws XmlPullParserException {
        if (in != null && in != target) {
            throw new XmlPullParserException(
                    ErrorFormatter.concat(
                            "Type is ",
                            expected,
                            " but found ",
                            type,
                            ": "
                    ).append(value.data).toString()
            );
        }
        return in != null ? in : target;
    }

    /**
     * The activity is finished before its reference is cleared, since the reference is read to
     * reach it. The listener gets consentManagerError and is then cleared, so a repeated call does
     * not notify again. d is reset last.
     */
    public static void resetConsentActivity(ConsentManagerError consentManagerError) {
        Reference reference = (Reference) ConsentActivity.b;
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null) {
                activity.finishAndRemoveTask();
            }
        }
        Reference reference2 = (Reference) ConsentActivity.b;
        if (reference2 != null) {
            reference2.clear();
        }
        ConsentActivity.b = null;
        Reference reference3 = (Reference) ConsentActivity.final_;
        if (reference3 != null) {
            reference3.clear();
        }
        ConsentActivity.final_ = null;
        OnConsentFormDismissedListener onConsentFormDismissedListener = (OnConsentFormDismissedListener) ConsentActivity.c;
        if (onConsentFormDismissedListener != null) {
            onConsentFormDismissedListener.onConsentFormDismissed(consentManagerError);
        }
        ConsentActivity.c = null;
        ConsentActivity.d.set(false);
    }

    /**
     * Takes the chars from startIndex up to endIndex and trims them. A blank result returns before
     * lazy.getValue(), so the list is only produced when there is something to add.
     */
    public static final void addTrimmedSegment(Lazy lazy, String str, int startIndex, int endIndex, String str2) {
        CharSequence trimmed = TextUtil.trim(str.substring(startIndex, endIndex));
        String valueOf = trimmed.toString();
        if (valueOf.length() == 0) {
            return;
        }
        ArrayList arrayList = (ArrayList) lazy.getValue();
        arrayList.add(new HeaderParam(valueOf, str2));
    }

    /**
     * Maps by ordinal: 1 to 4 give Left, Right, Top and Bottom. Ordinal 0 and any other value go
     * to HttpFacade.fail. Reordering the Anchor constants changes this mapping.
     */
    public static final Side toSide(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        if (anchor == null) {
            return null;
        }
        int i = anchor.ordinal();
        switch (i) {
            case 1:
                return Side.Left;
            case 2:
                return Side.Right;
            default:
                switch (i) {
                    case 3:
                        return Side.Top;
                    default:
                        switch (i) {
                            case 4:
                                return Side.Bottom;
                            default:
                                HttpFacade.fail(new io.bidmachine.ads.networks.adaptiverendering.com7(anchor, 1));
                                return null;
                        }
                }
        }
    }

    public static final void renderAdComponent(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.lpt8_2 component, prn_2 clickAction, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.o(-1230364815);

        // 4 or 2 records whether component changed, and 32 or 16 does the same for clickAction.
        // Both are combined with the caller's bits in i.
        int changed = (composerImpl.throw_(component) ? 4 : 2) | i | (composerImpl.throw_(clickAction) ? 32 : 16);
        // Masked with 19, the value 18 means neither argument changed and bit 0 is clear. Only
        // then, and only if public__2() holds, is the body skipped through h().
        if ((changed & 19) == 18 && composerImpl.public__2()) {
            composerImpl.h();
        } else {
            composerImpl.n(-1944712831);
            Object force = composerImpl.b();

            // The registry lookup runs only while the slot holds lpt2.throws_. Its result, null
            // included, is then stored with v().
            if (force == androidx.compose.runtime.lpt2.throws_) {
                LinkedHashMap registry = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a0.throws_;
                Object stored = registry.get(component.throws_);
                force = stored instanceof u0_2 ? (u0_2) stored : null;

                composerImpl.v(force);
            }
            u0_2 filterDialogState3 = (u0_2) force;
            composerImpl.implements_(false);

            // With no u0_2 found, nothing is drawn. This exit stores a g0_2 whose last argument is
            // 0; the normal exit stores one with 1.
            if (filterDialogState3 == null) {
                z0_2 synchronized2 = composerImpl.synchronized_();
                if (synchronized2 != null) {
                    synchronized2.finally_ = new g0_2(component, clickAction, i, 0);
                    return;
                }
                return;
            } else {
                // changed & 0x70 forwards only the change bits of clickAction.
                androidx.appcompat.app.Com1_2.private__2(filterDialogState3, clickAction, null, composerImpl, 0x180 | (changed & 0x70));
            }

        }
        z0_2 scope = composerImpl.synchronized_();
        if (scope != null) {
            scope.finally_ = new g0_2(component, clickAction, i, 1);
        }
    }

    /**
     * In defaults, bit 1 replaces painter, 2 tint and 8 backgroundColor. closeStyle always comes
     * from Com1_2.super_. createAdContainer passes 15 to take all three defaults.
     */
    public static final aux_2 rememberCloseIcon(
            androidx.compose.ui.graphics.painter.com2_2 painter,
            long tint,
            long backgroundColor,
            Composer composer,
            int defaults
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.n(571957227);
        androidx.compose.ui.graphics.painter.com2_2 resolvedPainter = (defaults & 1) != 0 ? com5_2.final_(2131231618, composerImpl) : painter;
        long resolvedTint = (defaults & 2) != 0 ? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.extends_ : tint;
        AdManager closeStyle = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.super_;
        long resolvedBackground = (defaults & 8) != 0 ? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.finally_ : backgroundColor;
        aux_2 icon = new aux_2(resolvedPainter, "Close", resolvedTint, closeStyle, resolvedBackground);
        composerImpl.implements_(false);
        return icon;
    }

    /**
     * In i2, bit 1 replaces modifier, 2 containerOffset, 4 containerColor, 8 borderColor and 16
     * shadowColor. Bit 32 replaces resType with a default close icon, and 128 replaces
     * closeIconParams with null. defaultBaseWidth2 holds the resolved containerColor.
     * resolvedContainerColor holds the resolved borderColor, and resolvedBorderColor the resolved
     * shadowColor.
     */
    public static final AdButton createAdContainer(
            androidx.compose.ui.com9_2 modifier,
            androidx.compose.foundation.layout.o_2 containerOffset,
            long containerColor,
            long borderColor,
            long shadowColor,
            aux_2 resType,
            com.moloco.sdk.internal.ortb.model.c_2 closeIconParams,
            Composer baseWidth,
            int i2
    ) {
        androidx.compose.foundation.layout.o_2 c;
        ComposerImpl composerImpl = (ComposerImpl) baseWidth;
        composerImpl.n(1466550831);

        androidx.compose.ui.com9_2 resolvedModifier = (i2 & 1) != 0 ? androidx.compose.ui.com3_2.c : modifier;
        if ((i2 & 2) != 0) {
            androidx.compose.foundation.layout.o_2 defaultBaseWidth = new androidx.compose.foundation.layout.o_2(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.throws_, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.throws_, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.throws_, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.throws_);
            c = defaultBaseWidth;
        } else {
            c = containerOffset;
        }
        androidx.compose.foundation.layout.o_2 resolvedContainerOffset = c;
        long defaultBaseWidth2 = (i2 & 4) != 0 ? ((com8_2) composerImpl.private__2(androidx.compose.material.lpt1.throws_)).default_() : containerColor;
        long resolvedContainerColor = (i2 & 8) != 0 ? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.extends_ : borderColor;

        long resolvedBorderColor = (i2 & 16) != 0 ? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.default_ : shadowColor;
        aux_2 resolvedShadowColor = (i2 & 32) == 0 ? resType : rememberCloseIcon(null, 0L, 0L, composerImpl, 15);
        com.moloco.sdk.internal.ortb.model.c_2 resolvedCloseIconColor = (i2 & 128) != 0
                ? null
                : closeIconParams;

        AdButton container = io.sentry.config.Com1_2.goto_(
                resolvedModifier,
                resolvedContainerOffset,
                defaultBaseWidth2,
                resolvedContainerColor,
                resolvedBorderColor,
                resolvedShadowColor,
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com3_2.CLOSE,
                resolvedCloseIconColor,
                composerImpl
        );
        composerImpl.implements_(false);
        return container;
    }

    /**
     * After the exact and uppercase checks, the lowercase forms of the uppercased chars are
     * compared too. Some characters differ in uppercase yet share a lowercase form.
     */
    public static final boolean charsEqual(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    /**
     * toIndex may equal size, as an exclusive end.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        MultiHandler.failIndexOutOfBounds("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }

    /**
     * The cast to the type variable is erased, so checked exceptions escape without a throws
     * clause. This always throws. The RuntimeException return type only lets callers write "throw
     * rethrowUnchecked(th)" so the compiler sees the branch end.
     */
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns false and changes nothing if a DiagnosticComposeException is already among the
     * suppressed. Otherwise a non-empty list from function0 is attached as one
     * DiagnosticComposeException and true is returned. An empty list attaches nothing. If
     * function0 throws, that throwable is attached instead and false is returned.
     */
    public static final boolean attachDiagnostics(Throwable th, Function0 function0) {
        try {
            List arrayList;
            // A null version takes the direct getSuppressed() path.
            Integer apiVersion = ApiLevel.version;
            // Older platforms reach getSuppressed() through reflection.
            if (apiVersion != null && apiVersion.intValue() < 19) {
                Method method = SuppressedReflection.getSuppressed;
                if (method != null) {
                    Object invoke = method.invoke(th, null);
                    if (invoke != null) {
                        arrayList = Arrays.asList((Throwable[]) invoke);
                    } else arrayList = EmptyList.INSTANCE;
                } else arrayList = EmptyList.INSTANCE;

            } else {
                Throwable[] suppressed = th.getSuppressed();
                arrayList = Arrays.asList(suppressed);
            }

            for (Throwable th4 : (Iterable<Throwable>) arrayList) {
                if (th4 instanceof DiagnosticComposeException) {
                    return false;
                }
            }

            Throwable fromSupplier = null;
            boolean attached = false;
            try {
                List<?> list = (List<?>) function0.invoke();
                attached = !list.isEmpty();
                if (attached) {
                    fromSupplier = new DiagnosticComposeException(list);
                }
            } catch (Throwable th5) {
                fromSupplier = th5;
            }
            if (fromSupplier != null) {
                ExceptionsKt.addSuppressed(th, fromSupplier);
            }
            return attached;
        } catch (Throwable th6) {
            throw rethrowUnchecked(th6);
        }
    }

}
