/*
 * Caches per-language objects for looking up and formatting localized text, all keyed by the
 * locale's language tag in concurrent maps. String lookups go through a two-level cache, from tag
 * to resource id to string, filled on first request. Formatting keeps one builder and formatter
 * pair per tag for the main thread and a separate pair for other threads, which all share that
 * fallback pair under a single lock.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;

import app.common.DispatchHolder;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap$_EL;

import java.util.Formatter;
import java.util.Locale;

public abstract class LocalizedStrings {
    public static final Object LOCK = new Object();
    public static final ConcurrentHashMap stringCacheByLocale = new ConcurrentHashMap<>(4);
    public static final ConcurrentHashMap builderCache = new ConcurrentHashMap<>(4);
    public static final ConcurrentHashMap formatterCache = new ConcurrentHashMap<>(4);
    public static final ConcurrentHashMap fallbackBuilderCache = new ConcurrentHashMap<>(4);
    public static final ConcurrentHashMap fallbackFormatterCache = new ConcurrentHashMap<>(4);

    public static Formatter getFormatter(Locale locale, boolean isMain) {
        String languageTag = locale.toLanguageTag();
        if (isMain) {
            StringBuilder builder = (StringBuilder) ConcurrentMap$_EL.computeIfAbsent(builderCache, languageTag, new com.iab.gpp.encoder.datatype.Com1_2(11));
            // The cached builder is reused across calls, so it is emptied before the formatter is
            // fetched; the factory runs only the first time a tag is seen, and later calls get the
            // stored formatter.
            builder.setLength(0);

            FormatterFunction factory = new FormatterFunction(isMain, languageTag, builder, locale, 0);
            return (Formatter) ConcurrentMap$_EL.computeIfAbsent(formatterCache, languageTag, factory);
        } else {
            StringBuilder builder = (StringBuilder) ConcurrentMap$_EL.computeIfAbsent(fallbackBuilderCache, languageTag, new com.iab.gpp.encoder.datatype.Com1_2(12));
            builder.setLength(0);

            FormatterFunction factory = new FormatterFunction(isMain, languageTag, builder, locale, 1);
            return (Formatter) ConcurrentMap$_EL.computeIfAbsent(fallbackFormatterCache, languageTag, factory);
        }
    }

    public static String getLocalizedString(Context context, int resId, Locale locale) {
        String languageTag = locale.toLanguageTag();
        // Once a tag and resource id are cached, later calls return the stored string without
        // running the resource lookup again, even when given a different context.
        return (String) ConcurrentMap$_EL.computeIfAbsent(
                (ConcurrentHashMap) ConcurrentMap$_EL.computeIfAbsent(stringCacheByLocale, languageTag, new com.iab.gpp.encoder.datatype.Com1_2(13)),
                resId, new com.google.android.material.color.utilities.Com1_2(context, resId));
    }

    public static String format(Locale locale, String str, Object... objArr) {
        boolean isMain = DispatchHolder.isMainThread();
        if (isMain) {
            return getFormatter(locale, true).format(str, objArr).toString();
        }

        // Off the main thread the shared fallback formatter is guarded by a lock
        synchronized (LOCK) {
            return getFormatter(locale, false).format(str, objArr).toString();
        }
    }
}
