/*
 * Turns counts, percentages, kilocalorie amounts, distances, temperatures and MAC address bytes
 * into display text, often with the unit part drawn smaller by one shared 0.8 relative size span.
 * The caching entry points read the default locale, build a key from its language tag, a type
 * marker and the inputs, and look it up in an LRU cache, formatting only on a miss. On API 24 and
 * above the text comes from ICU MeasureFormat and NumberFormat instances created lazily per locale
 * tag in concurrent maps. Below API 24, Formatter patterns and localized unit strings are joined
 * with a thin space. The wrappers that check the thread reach the second resource set from other
 * threads only inside blocks synchronized on lock.
 */
package hu.selronia.tibowa.uimanager;

import android.icu.text.MeasureFormat;
import android.icu.text.NumberFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import compat.IcuCasts;
import app.device.AppContext;
import app.device.MiBandSupport;
import app.common.DispatchHolder;
import app.weather2.UnitSystem;

import hu.selronia.haylou.hello.R;
import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap$_EL;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

/**
 * Abstract and made only of static members, so it is used through its static methods and cannot be
 * instantiated directly.
 */
public abstract class NumberFormatUtils {

    /**
     * One span instance is attached to every shrunk string; it scales the covered characters to
     * 80% of the surrounding text size.
     */
    public static final RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan(0.8f);
    /**
     * Held by callers off the main thread around lockedCache access and around formatting that
     * uses the alternate buffers, formatters and secondaryFieldPosition.
     */
    public static final Object lock = new Object();

    // The main thread uses its own cache, buffers and formatters; other threads share the "locked"/"alt" ones.
    public static final androidx.collection.LruCache fastCache = new androidx.collection.LruCache(300);
    /**
     * Both caches hold at most 300 entries and evict the least recently used one when full. Values
     * are Strings or spanned CharSequences, kept apart by the marker inside each key.
     */
    public static final androidx.collection.LruCache lockedCache = new androidx.collection.LruCache(300);
    /**
     * DecimalFormatSymbols per locale tag, read only to find the locale's percent character.
     */
    public static final ConcurrentHashMap symbolsByLocale = new ConcurrentHashMap(4);
    /**
     * java.text formatters for the percent path: this map serves formatPercentSpan when its flag
     * is true, integerFormats when it is false.
     */
    public static final ConcurrentHashMap percentFormats = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap integerFormats = new ConcurrentHashMap(4);
    /**
     * One StringBuffer per locale tag for main-thread formatting, with altBuffers in the same role
     * for other threads. Percent, quantity, distance and temperature share the buffer, so each
     * result is copied out with toString before the next format call.
     */
    public static final ConcurrentHashMap buffers = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap altBuffers = new ConcurrentHashMap(4);
    /**
     * ICU formatters keyed only by locale tag. computeIfAbsent runs the factory only when the tag
     * is missing, so the first method to request a locale creates the instance that quantity,
     * distance and temperature formatting all reuse afterwards. The alt and measure maps below
     * follow the same rule.
     */
    public static final ConcurrentHashMap numberFormatsByLocale = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap altNumberFormats = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap measureFormats = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap altMeasureFormats = new ConcurrentHashMap(4);
    /**
     * Passed to format calls on the main-thread path, while secondaryFieldPosition serves the
     * other path, so the two sets never share one position object.
     */
    public static final FieldPosition primaryFieldPosition = new FieldPosition(0);
    public static final FieldPosition secondaryFieldPosition = new FieldPosition(0);

    /**
     * Uses a java.util.Formatter-style pattern for a grouped integer in the default locale, e.g.
     * 1234567 as 1,234,567 where the comma is the grouping separator. Not cached.
     */
    public static String formatCount(long count) {
        final Locale locale = Locale.getDefault();
        return LocalizedStrings.format(locale, "%1$,d", count);
    }

    /**
     * Two decimals when detailed and one otherwise, both grouped; e.g. 3.456 gives 3.46 or 3.5,
     * since Formatter rounds half up.
     */
    public static String formatDecimal(float metersInFloat, boolean detailed) {
        final Locale locale = Locale.getDefault();
        return detailed ? LocalizedStrings.format(locale, "%1$,.2f", metersInFloat) : LocalizedStrings.format(locale, "%1$,.1f", metersInFloat);
    }

    /**
     * Same text as formatCount, memoized under a key such as en-US_n_42. The main thread reads and
     * fills fastCache without locking. Other threads do lookup and insert in one synchronized
     * block, so no second thread can slip in between the miss and the put.
     */
    public static String formatCountCached(long count) {
        Locale locale = Locale.getDefault();
        String cacheKey = locale.toLanguageTag() + "_n_" + count;
        if (DispatchHolder.isMainThread()) {
            String cached = (String) fastCache.get(cacheKey);
            if (cached == null) {
                String formatted = LocalizedStrings.format(locale, "%1$,d", count);
                fastCache.put(cacheKey, formatted);
                return formatted;
            }
            return cached;
        }
        String cached;
        synchronized (lock) {
            cached = (String) lockedCache.get(cacheKey);
            if (cached == null) {
                cached = LocalizedStrings.format(locale, "%1$,d", count);
                lockedCache.put(cacheKey, cached);
            }
        }
        return cached;
    }

    /**
     * ICU number-style formatter that rounds halves away from zero instead of ICU's default
     * half-even. The A to E variants below build identical instances.
     */
    public static NumberFormat createRoundedNumberFormat(Locale locale) {
        NumberFormat integerInstance = NumberFormat.getInstance(locale, NumberFormat.NUMBERSTYLE);
        integerInstance.setRoundingMode(BigDecimal.ROUND_HALF_UP);
        return integerInstance;
    }

    public static NumberFormat createRoundedNumberFormatA(Locale locale) {
        NumberFormat integerInstance = NumberFormat.getInstance(locale, NumberFormat.NUMBERSTYLE);
        integerInstance.setRoundingMode(BigDecimal.ROUND_HALF_UP);
        return integerInstance;
    }

    public static NumberFormat createRoundedNumberFormatB(Locale locale) {
        NumberFormat integerInstance = NumberFormat.getInstance(locale, NumberFormat.NUMBERSTYLE);
        integerInstance.setRoundingMode(BigDecimal.ROUND_HALF_UP);
        return integerInstance;
    }

    public static NumberFormat createRoundedNumberFormatC(Locale locale) {
        NumberFormat integerInstance = NumberFormat.getInstance(locale, NumberFormat.NUMBERSTYLE);
        integerInstance.setRoundingMode(BigDecimal.ROUND_HALF_UP);
        return integerInstance;
    }

    public static NumberFormat createRoundedNumberFormatD(Locale locale) {
        NumberFormat integerInstance = NumberFormat.getInstance(locale, NumberFormat.NUMBERSTYLE);
        integerInstance.setRoundingMode(BigDecimal.ROUND_HALF_UP);
        return integerInstance;
    }

    public static NumberFormat createRoundedNumberFormatE(Locale locale) {
        NumberFormat integerInstance = NumberFormat.getInstance(locale, NumberFormat.NUMBERSTYLE);
        integerInstance.setRoundingMode(BigDecimal.ROUND_HALF_UP);
        return integerInstance;
    }

    /**
     * Without secure, returns the bare grouped integer, with no percent sign, through
     * formatCountCached. Otherwise a negative value is logged and clamped to 0 before the key is
     * built, so -5 is cached as en-US_p_true_0. The whole number then becomes a fraction, e.g. 45
     * becomes 0.45.
     */
    public static CharSequence formatPercent(int percent, final boolean secure) {
        if (!secure) {
            return formatCountCached(percent);
        }
        if (percent < 0) {
            Log.e("TiBoWa", ".formatPercent() Kisebb, mint 0 percent: " + percent);
            percent = 0;
        }
        final Locale locale = Locale.getDefault();
        final String localeA = locale.toLanguageTag();
        final float fraction = percent / 100.0F;
        final String cacheKey = localeA + "_p_" + secure + "_" + percent;
        // The thread flag is passed on as formatPercentSpan's secure argument, where it picks the
        // main-thread or the alternate resource set.
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            CharSequence cached = (CharSequence) fastCache.get(cacheKey);
            if (cached == null) {
                CharSequence formatted = formatPercentSpan(locale, mainThread, fraction);
                fastCache.put(cacheKey, formatted);
                return formatted;
            }
            return cached;
        }
        CharSequence cached;
        synchronized (lock) {
            cached = (CharSequence) lockedCache.get(cacheKey);
            if (cached == null) {
                cached = formatPercentSpan(locale, mainThread, fraction);
                lockedCache.put(cacheKey, cached);
            }
        }
        return cached;
    }

    /**
     * Here secure selects the resource set. True uses buffers, percentFormats and
     * primaryFieldPosition; false uses the alt buffer, integerFormats and secondaryFieldPosition.
     * The fraction is formatted into the cleared buffer, then the first occurrence of the locale's
     * percent character is shrunk.
     */
    public static CharSequence formatPercentSpan(Locale locale, boolean secure, float fraction) {
        String locale1 = locale.toLanguageTag();
        if (secure) {
            StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(buffers, locale1,
                    new com.iab.gpp.encoder.datatype.Com1_2(25));
            // Clearing is required because format appends to the buffer. Without it, the previous
            // call's text, cached per locale, would precede the new result.
            sb.setLength(0);
            String fullString = ((java.text.NumberFormat) ConcurrentMap$_EL.computeIfAbsent(percentFormats, locale1,
                    new NumberFormatFactory(secure, locale1, locale, 6)))
                    .format(fraction, sb, primaryFieldPosition)
                    .toString();
            String languageTag = locale.toLanguageTag();
            int percentIndex = fullString.indexOf(((DecimalFormatSymbols) ConcurrentMap$_EL.computeIfAbsent(symbolsByLocale,
                    languageTag, new NumberFormatFactory(languageTag, locale))).getPercent());
            // Example: if the output is 45%, the sign sits at index 2 and only that character is
            // shrunk. When the sign is absent, the plain string is returned.
            if (percentIndex > -1) {
                return applySmallSpan(percentIndex, 1, fullString);
            }
            return fullString;
        }
        StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(altBuffers, locale1,
                new com.iab.gpp.encoder.datatype.Com1_2(26));
        sb.setLength(0);
        String fullString = ((java.text.NumberFormat) ConcurrentMap$_EL.computeIfAbsent(integerFormats, locale1,
                new NumberFormatFactory(secure, locale1, locale, 7)))
                .format(fraction, sb, secondaryFieldPosition)
                .toString();
        String languageTag = locale.toLanguageTag();
        int percentIndex = fullString.indexOf(((DecimalFormatSymbols) ConcurrentMap$_EL.computeIfAbsent(symbolsByLocale,
                languageTag, new NumberFormatFactory(languageTag, locale))).getPercent());
        if (percentIndex > -1) {
            return applySmallSpan(percentIndex, 1, fullString);
        }
        return fullString;
    }

    /**
     * Formats kilocalories. With secure on API 24+, ICU renders the amount with the kcal unit and
     * the text left after removing the number is shrunk. Below API 24 the localized kcal string
     * follows a thin space and is shrunk instead. Without secure only the number is returned.
     * integerType 1 means one decimal and 2 two decimals, and any other value truncates to an int
     * (12.7 gives 12); the ICU path ignores it.
     */
    public static CharSequence formatQuantity(Locale locale, boolean mainThread, float amount, int integerType, boolean secure) {
        if (secure) {
            if (Build.VERSION.SDK_INT >= 24) {
                String locale1 = locale.toLanguageTag();
                if (mainThread) {
                    StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(buffers, locale1,
                            new com.iab.gpp.encoder.datatype.Com1_2(21));
                    sb.setLength(0);
                    NumberFormat formatter = IcuCasts.toNumberFormat(ConcurrentMap$_EL.computeIfAbsent(numberFormatsByLocale, locale1,
                            new NumberFormatFactory(mainThread, locale1, locale, 2)));
                    MeasureFormat measureFormat = IcuCasts.toMeasureFormat(ConcurrentMap$_EL.computeIfAbsent(measureFormats, locale1,
                            new MeasureFormatFactory(mainThread, locale1, locale, formatter, 2)));
                    String units = measureFormat.format(new Measure(amount, MeasureUnit.KILOCALORIE), sb, primaryFieldPosition).toString();
                    CharSequence result = units;
                    // Example: if the output is 250 kcal and the formatter renders the number as
                    // 250, the leftover is a space plus kcal, starting at 3 with length 5.
                    int[] range = findNumberRange(units, formatter, amount);
                    if (range[0] > -1) {
                        // Spaces become thin spaces only after the range is found; each
                        // replacement swaps one char for one char, so the indices stay valid.
                        String str = units.replace(" ", "\u2009");
                        result = applySmallSpan(range[0], range[1], str);
                    }
                    return result;
                }
                // Same steps with the alternate buffer, formatters and secondaryFieldPosition,
                // used when the caller is off the main thread.
                StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(altBuffers, locale1,
                        new com.iab.gpp.encoder.datatype.Com1_2(22));
                sb.setLength(0);
                NumberFormat formatter = IcuCasts.toNumberFormat(ConcurrentMap$_EL.computeIfAbsent(altNumberFormats, locale1,
                        new NumberFormatFactory(mainThread, locale1, locale, 3)));
                MeasureFormat measureFormat = IcuCasts.toMeasureFormat(ConcurrentMap$_EL.computeIfAbsent(altMeasureFormats, locale1,
                        new MeasureFormatFactory(mainThread, locale1, locale, formatter, 3)));
                String units = measureFormat.format(new Measure(amount, MeasureUnit.KILOCALORIE), sb, secondaryFieldPosition).toString();
                CharSequence result = units;
                int[] range = findNumberRange(units, formatter, amount);
                if (range[0] > -1) {
                    String str = units.replace(" ", "\u2009");
                    result = applySmallSpan(range[0], range[1], str);
                }
                return result;
            }
            // The unit text comes from the app's string resources for the given locale, and the
            // span is placed by searching for that text in the joined string.
            String detailMsg = LocalizedStrings.getLocalizedString(AppContext.instance, R.string.unit_kcal, locale);
            if (integerType != 1) {
                if (integerType != 2) {
                    String strWithSymbol = formatCount((int) amount) + "\u2009" + detailMsg;
                    int startIndex = strWithSymbol.indexOf(detailMsg);
                    return startIndex > -1 ? applySmallSpan(startIndex, detailMsg.length(), strWithSymbol) : strWithSymbol;
                }
                String strWithSymbol = formatDecimal(amount, true) + "\u2009" + detailMsg;
                int startIndex = strWithSymbol.indexOf(detailMsg);
                return startIndex > -1 ? applySmallSpan(startIndex, detailMsg.length(), strWithSymbol) : strWithSymbol;
            }
            String strWithSymbol = formatDecimal(amount, false) + "\u2009" + detailMsg;
            int startIndex = strWithSymbol.indexOf(detailMsg);
            return startIndex > -1 ? applySmallSpan(startIndex, detailMsg.length(), strWithSymbol) : strWithSymbol;
        }
        if (integerType != 1) {
            if (integerType != 2) {
                return formatCount((int) amount);
            }
            return formatDecimal(amount, true);
        }
        return formatDecimal(amount, false);
    }

    /**
     * Returns the start index and the length of the part of {@code units} that remains
     * after removing the formatted number, or {-1, -1} below API 24.
     */
    public static int[] findNumberRange(String units, NumberFormat formatter, float amount) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Removes every occurrence of the number text, leaving the unit with its separators,
            // and indexOf locates that remainder. Example: 3.5 km with number 3.5 leaves a space
            // plus km at index 3, length 3. If the number sat between a prefix and a suffix, the
            // remainder would not appear contiguously, indexOf would give -1 and callers would
            // skip the span.
            String str = units.replace(formatter.format(amount), "");
            return new int[]{units.indexOf(str), str.length()};
        }
        return new int[]{-1, -1};
    }

    /**
     * Without secure, returns the grouped integer via formatCountCached. Otherwise count is
     * formatted as kilocalories by formatQuantity with integerType 0 and cached under a key like
     * en-US_k_true_250.
     */
    public static CharSequence formatIntegerUnit(int count, boolean secure) {
        if (!secure) {
            return formatCountCached(count);
        }
        final Locale locale = Locale.getDefault();
        final String cacheKey = locale.toLanguageTag() + "_k_" + secure + "_" + count;
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            CharSequence cached = (CharSequence) fastCache.get(cacheKey);
            if (cached == null) {
                CharSequence formatted = formatQuantity(locale, mainThread, count, 0, secure);
                fastCache.put(cacheKey, formatted);
                return formatted;
            }
            return cached;
        }
        CharSequence cached;
        synchronized (lock) {
            cached = (CharSequence) lockedCache.get(cacheKey);
            if (cached == null) {
                cached = formatQuantity(locale, mainThread, count, 0, secure);
                lockedCache.put(cacheKey, cached);
            }
        }
        return cached;
    }

    /**
     * Logs and returns null for null input or fewer than six bytes. Otherwise every byte becomes
     * two uppercase hex digits joined by colons, e.g. bytes 0x0A and 0xFF give 0A:FF; input longer
     * than six bytes keeps all of its bytes.
     */
    public static String formatMacAddress(byte[] bytes) {
        if (bytes == null) {
            Log.e("TiBoWa", ".formatMacAddRess() bytes: null");
            return null;
        } else if (bytes.length < 6) {
            Log.e("TiBoWa", ".formatMacAddRess() bytes: " + MiBandSupport.bytesToHex(bytes));
            return null;
        } else {
            // Capacity 17 fits six hex pairs and five colons; longer input makes the builder grow.
            StringBuilder addr = new StringBuilder(3 * 5 + 2);
            for (int i = 0; i < bytes.length; ++i) {
                // Formatter prints a negative byte as its unsigned 8-bit value, so -1 gives FF and
                // each byte always takes exactly two digits.
                addr.append(String.format("%02X", bytes[i]));
                if (i < bytes.length - 1) {
                    addr.append(':');
                }
            }
            return addr.toString();
        }
    }

    /**
     * Without secure, returns the two-decimal number with no unit. Otherwise formats miles via
     * formatDistance with two decimals. Not cached, but off the main thread the call runs under
     * the lock because it uses the alternate formatters.
     */
    public static CharSequence formatMiles(float milesInFloat, boolean secure) {
        if (!secure) {
            return formatDecimal(milesInFloat, true);
        }
        // Rounds to hundredths, e.g. 3.14159 to 3.14. Math.round on a float returns an int, so
        // inputs above about 21.47 million saturate at Integer.MAX_VALUE / 100.
        float miles = Math.round(milesInFloat * 100.0F) / 100.0F;
        final Locale locale = Locale.getDefault();
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            return formatDistance(locale, mainThread, "MILE", miles, 2, secure);
        }
        CharSequence result;
        synchronized (lock) {
            result = formatDistance(locale, mainThread, "MILE", miles, 2, secure);
        }
        return result;
    }

    /**
     * Rounds to hundredths before building the key, so 3.141 and 3.139 share the entry
     * en-US_mi_true_true_3.14. Unlike formatMiles, secure false still goes through formatDistance,
     * which then returns the two-decimal number without a unit.
     */
    public static CharSequence formatMilesCached(float units, boolean secure) {
        float miles = Math.round(units * 100.0F) / 100.0F;
        final Locale locale = Locale.getDefault();
        final String cacheKey = locale.toLanguageTag() + "_mi_" + secure + "_true_" + miles;
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            CharSequence cached = (CharSequence) fastCache.get(cacheKey);
            if (cached == null) {
                CharSequence formatted = formatDistance(locale, mainThread, "MILE", miles, 2, secure);
                fastCache.put(cacheKey, formatted);
                return formatted;
            }
            return cached;
        }
        CharSequence cached;
        synchronized (lock) {
            cached = (CharSequence) lockedCache.get(cacheKey);
            if (cached == null) {
                cached = formatDistance(locale, mainThread, "MILE", miles, 2, secure);
                lockedCache.put(cacheKey, cached);
            }
        }
        return cached;
    }

    /**
     * Kilometre counterpart of formatMiles: same rounding to hundredths, same lock use and no
     * caching, with KM selecting the kilometre unit.
     */
    public static CharSequence formatKilometers(float metersInFloat, boolean secure) {
        if (!secure) {
            return formatDecimal(metersInFloat, true);
        }
        float km = Math.round(metersInFloat * 100.0F) / 100.0F;
        Locale locale = Locale.getDefault();
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            return formatDistance(locale, mainThread, "KM", km, 2, secure);
        }
        CharSequence result;
        synchronized (lock) {
            result = formatDistance(locale, mainThread, "KM", km, 2, secure);
        }
        return result;
    }

    /**
     * Kilometre counterpart of formatMilesCached, keyed with the _km_ marker.
     */
    public static CharSequence formatKilometersCached(float units, boolean secure) {
        float km = Math.round(units * 100.0F) / 100.0F;
        Locale locale = Locale.getDefault();
        final String cacheKey = locale.toLanguageTag() + "_km_" + secure + "_true_" + km;
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            CharSequence cached = (CharSequence) fastCache.get(cacheKey);
            if (cached == null) {
                CharSequence formatted = formatDistance(locale, mainThread, "KM", km, 2, secure);
                fastCache.put(cacheKey, formatted);
                return formatted;
            }
            return cached;
        }
        CharSequence cached;
        synchronized (lock) {
            cached = (CharSequence) lockedCache.get(cacheKey);
            if (cached == null) {
                cached = formatDistance(locale, mainThread, "KM", km, 2, secure);
                lockedCache.put(cacheKey, cached);
            }
        }
        return cached;
    }

    /**
     * thread picks the resource set (true: main-thread maps and primaryFieldPosition). With
     * detailed on API 24+, ICU formats kilometres when units is KM and miles for any other string,
     * then shrinks the unit part. unit follows formatQuantity's rule (1 one decimal, 2 two
     * decimals, otherwise truncated integer) and is ignored on the ICU path.
     */
    public static CharSequence formatDistance(Locale locale, boolean thread, String units, float stockUnits, int unit, boolean detailed) {
        if (detailed) {
            if (Build.VERSION.SDK_INT >= 24) {
                final String locale1 = locale.toLanguageTag();
                final MeasureUnit measureUnit = "KM".equals(units) ? MeasureUnit.KILOMETER : MeasureUnit.MILE;
                if (thread) {
                    StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(buffers, locale1,
                            new com.iab.gpp.encoder.datatype.Com1_2(23));
                    sb.setLength(0);
                    NumberFormat formatter = IcuCasts.toNumberFormat(ConcurrentMap$_EL.computeIfAbsent(numberFormatsByLocale, locale1,
                            new NumberFormatFactory(thread, locale1, locale, 4)));
                    MeasureFormat measureFormat = IcuCasts.toMeasureFormat(ConcurrentMap$_EL.computeIfAbsent(measureFormats, locale1,
                            new MeasureFormatFactory(thread, locale1, locale, formatter, 4)));
                    String next = measureFormat.format(new Measure(stockUnits, measureUnit), sb, primaryFieldPosition).toString();
                    CharSequence brakePoint = next;
                    int[] range = findNumberRange(next, formatter, stockUnits);
                    if (range[0] > -1) {
                        String str = next.replace(" ", "\u2009");
                        brakePoint = applySmallSpan(range[0], range[1], str);
                    }
                    return brakePoint;
                }
                StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(altBuffers, locale1,
                        new com.iab.gpp.encoder.datatype.Com1_2(24));
                sb.setLength(0);
                NumberFormat formatter = IcuCasts.toNumberFormat(ConcurrentMap$_EL.computeIfAbsent(altNumberFormats, locale1,
                        new NumberFormatFactory(thread, locale1, locale, 5)));
                MeasureFormat measureFormat = IcuCasts.toMeasureFormat(ConcurrentMap$_EL.computeIfAbsent(altMeasureFormats, locale1,
                        new MeasureFormatFactory(thread, locale1, locale, formatter, 5)));
                String next = measureFormat.format(new Measure(stockUnits, measureUnit), sb, secondaryFieldPosition).toString();
                CharSequence brakePoint = next;
                int[] range = findNumberRange(next, formatter, stockUnits);
                if (range[0] > -1) {
                    String str = next.replace(" ", "\u2009");
                    brakePoint = applySmallSpan(range[0], range[1], str);
                }
                return brakePoint;
            }
            String units_1;
            // Any units value other than KM falls back to the miles string.
            if ("KM".equals(units)) {
                units_1 = LocalizedStrings.getLocalizedString(AppContext.instance, R.string.app_kilometers, locale);
            } else {
                units_1 = LocalizedStrings.getLocalizedString(AppContext.instance, R.string.app_miles, locale);
            }
            if (unit != 1) {
                if (unit != 2) {
                    String withUnit = formatCount((int) stockUnits) + "\u2009" + units_1;
                    int index = withUnit.indexOf(units_1);
                    if (index > -1) {
                        return applySmallSpan(index, units_1.length(), withUnit);
                    }
                    return withUnit;
                }
                String withUnit = formatDecimal(stockUnits, true) + "\u2009" + units_1;
                int index = withUnit.indexOf(units_1);
                if (index > -1) {
                    return applySmallSpan(index, units_1.length(), withUnit);
                }
                return withUnit;
            }
            String withUnit = formatDecimal(stockUnits, false) + "\u2009" + units_1;
            int index = withUnit.indexOf(units_1);
            if (index > -1) {
                return applySmallSpan(index, units_1.length(), withUnit);
            }
            return withUnit;
        }
        // Without detailed only the number is returned.
        if (unit != 1) {
            if (unit != 2) {
                return formatCount((int) stockUnits);
            }
            return formatDecimal(stockUnits, true);
        }
        return formatDecimal(stockUnits, false);
    }

    /**
     * Rounds to a whole degree with Math.round, which rounds halves up, e.g. 21.5 to 22 and -2.5
     * to -2. The key joins the locale tag, the unit system's string form and the flag, with the
     * rounded value appended straight after the flag.
     */
    public static CharSequence formatTemperature(float degrees, UnitSystem arteries, boolean suggestion) {
        final Locale locale = Locale.getDefault();
        final String locale1 = locale.toLanguageTag();
        int roundedDegrees = Math.round(degrees);
        final String cacheKey = new StringBuilder().append(locale1).append("_t_").append(arteries).append("_").append(suggestion).append(roundedDegrees).append("_").toString();
        boolean mainThread = DispatchHolder.isMainThread();
        if (mainThread) {
            CharSequence cached = (CharSequence) fastCache.get(cacheKey);
            if (cached == null) {
                CharSequence formatted = formatTemperatureInt(locale, mainThread, roundedDegrees, arteries, suggestion);
                fastCache.put(cacheKey, formatted);
                return formatted;
            }
            return cached;
        }
        CharSequence cached;
        synchronized (lock) {
            cached = (CharSequence) lockedCache.get(cacheKey);
            if (cached == null) {
                cached = formatTemperatureInt(locale, mainThread, roundedDegrees, arteries, suggestion);
                lockedCache.put(cacheKey, cached);
            }
        }
        return cached;
    }

    /**
     * On API 24+, hands the chosen set's cached ICU formatters and cleared buffer to
     * formatTemperatureMeasure. Below API 24 a Formatter pattern is used: a plain degree sign, or
     * with complication set the degree Celsius sign for METRIC or the degree Fahrenheit sign for
     * IMPERIAL. Example: 22 with METRIC gives 22 followed by the Celsius sign; other unit systems
     * keep the plain sign.
     */
    public static CharSequence formatTemperatureInt(Locale locale, boolean isMainThread, int temperatureApiUnit, UnitSystem arteries, boolean complication) {
        if (Build.VERSION.SDK_INT >= 24) {
            final String locale1 = locale.toLanguageTag();
            if (isMainThread) {
                StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(buffers, locale1,
                        new com.iab.gpp.encoder.datatype.Com1_2(19));
                sb.setLength(0);
                final NumberFormat numberFormat = IcuCasts.toNumberFormat(ConcurrentMap$_EL.computeIfAbsent(numberFormatsByLocale, locale1,
                        new NumberFormatFactory(isMainThread, locale1, locale, 0)));
                final MeasureFormat measureFormat = IcuCasts.toMeasureFormat(ConcurrentMap$_EL.computeIfAbsent(measureFormats, locale1,
                        new MeasureFormatFactory(isMainThread, locale1, locale, numberFormat, 0)));
                return formatTemperatureMeasure(
                        measureFormat,
                        numberFormat,
                        sb,
                        temperatureApiUnit,
                        arteries,
                        complication);
            }
            StringBuffer sb = (StringBuffer) ConcurrentMap$_EL.computeIfAbsent(altBuffers, locale1,
                    new com.iab.gpp.encoder.datatype.Com1_2(20));
            sb.setLength(0);
            final NumberFormat numberFormat = IcuCasts.toNumberFormat(ConcurrentMap$_EL.computeIfAbsent(altNumberFormats, locale1,
                    new NumberFormatFactory(isMainThread, locale1, locale, 1)));
            final MeasureFormat measureFormat = IcuCasts.toMeasureFormat(ConcurrentMap$_EL.computeIfAbsent(altMeasureFormats, locale1,
                    new MeasureFormatFactory(isMainThread, locale1, locale, numberFormat, 1)));
            return formatTemperatureMeasure(
                    measureFormat,
                    numberFormat,
                    sb,
                    temperatureApiUnit,
                    arteries,
                    complication);
        }
        String str = "%1$,d\u00b0";
        if (complication) {
            switch (arteries) {
                case METRIC:
                    str = "%1$,d\u2103";
                    break;
                case IMPERIAL:
                    str = "%1$,d\u2109";
                    break;
                default:
                    break;
            }
        }
        return LocalizedStrings.format(locale, str, temperatureApiUnit);
    }

    /**
     * With complication, the unit is picked by the unit system's ordinal and the text left after
     * removing the number is shrunk, as in findNumberRange. Without complication, API 26+ formats
     * a generic temperature, while API 24 and 25 format as Celsius and swap the unit text for a
     * bare degree sign. Spaces become thin spaces in every returned string.
     */
    public static CharSequence formatTemperatureMeasure(MeasureFormat measureFormat, NumberFormat measureFormatter, StringBuffer sb, int temperatureApiUnit, UnitSystem arteries, boolean complication) {
        String formatted;
        if (complication) {
            Measure measure;
            // Unit chosen by the ordinal of the unit system
            switch (arteries.ordinal()) {
                case 1:
                    measure = new Measure(temperatureApiUnit, MeasureUnit.CELSIUS);
                    break;
                case 0:
                    measure = new Measure(temperatureApiUnit, MeasureUnit.FAHRENHEIT);
                    break;
                case 2:
                    measure = new Measure(temperatureApiUnit, MeasureUnit.KELVIN);
                    break;
                // Ordinals other than 0, 1 and 2 fall back to Celsius.
                default:
                    measure = new Measure(temperatureApiUnit, MeasureUnit.CELSIUS);
                    break;
            }
            // Uses a fresh FieldPosition rather than the shared ones, and appends to the caller's
            // cleared buffer.
            formatted = measureFormat.format(measure, sb, new FieldPosition(0)).toString();
            int[] range;
            if (Build.VERSION.SDK_INT >= 24) {
                range = new int[2];
                String unitPart = formatted.replace(measureFormatter.format(temperatureApiUnit), "");
                range[0] = formatted.indexOf(unitPart);
                range[1] = unitPart.length();
            } else {
                range = new int[]{-1, -1};
            }
            // When the unit part is not found, the code falls through to the final thin-space
            // replacement without a span.
            if (range[0] > -1) {
                String str = formatted.replace(" ", "\u2009");
                return applySmallSpan(range[0], range[1], str);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            formatted = measureFormat.format(new Measure(temperatureApiUnit, MeasureUnit.GENERIC_TEMPERATURE));
        } else {
            // Example: if Celsius renders as 22°C and the number as 22, the unit part °C is
            // replaced by °, giving 22°.
            String withUnit = measureFormat.format(new Measure(temperatureApiUnit, MeasureUnit.CELSIUS));
            // Replace the unit part with a plain degree sign
            formatted = withUnit.replace(withUnit.replace(measureFormatter.format(temperatureApiUnit), ""), "\u00b0");
        }
        return formatted.replace(" ", "\u2009");
    }

    /**
     * Shrinks {@code end} characters of {@code str} starting at {@code start}.
     */
    public static SpannableString applySmallSpan(int start, int end, String str) {
        SpannableString summarySpan = new SpannableString(str);
        // Covers the half-open range from start to start plus end, so end is a length; e.g. start
        // 3 and end 5 shrink characters 3 through 7.
        summarySpan.setSpan(smallSizeSpan, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return summarySpan;
    }

    /**
     * Builds a MeasureFormat with NARROW width, the shortest unit display, using the supplied
     * NumberFormat for the numeric part. The A to E variants below are identical.
     */
    public static MeasureFormat getNarrowMeasureFormat(Locale locale, NumberFormat formatter) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW, formatter);
    }

    public static MeasureFormat getNarrowMeasureFormatB(Locale locale, NumberFormat formatter) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW, formatter);
    }

    public static MeasureFormat getNarrowMeasureFormatC(Locale locale, NumberFormat formatter) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW, formatter);
    }

    public static MeasureFormat getNarrowMeasureFormatD(Locale locale, NumberFormat formatter) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW, formatter);
    }

    public static MeasureFormat getNarrowMeasureFormatA(Locale locale, NumberFormat formatter) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW, formatter);
    }

    public static MeasureFormat getNarrowMeasureFormatE(Locale locale, NumberFormat formatter) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW, formatter);
    }

}
