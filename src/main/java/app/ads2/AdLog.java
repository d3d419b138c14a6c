/*
 * Static logging front end that writes each message to the Android log under one fixed tag,
 * prefixed with a label naming the calling class and method. The debug, info and error entry
 * points check the message and pass it to log. log first checks the global logLevel. It then
 * decides whether verbose mode is on by reading the current SDK config on the first call, and
 * stores that answer in debugEnabled. Caller labels come from the thread's stack trace, and in
 * verbose mode they are memoised in a bounded concurrent map shared by all threads.
 */
package app.ads2;

import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Set;

import app.tasks.ConsentLevel;

public abstract class AdLog {
    /**
     * Tri-state value. It is null until the first log call resolves it, then fixed to the config's
     * verboseLogging, or to false if the config is missing or the lookup throws; nothing here
     * resets it.
     */
    public static Boolean debugEnabled;
    /**
     * Re-entry guard, set only while debugEnabled is being resolved. A log call made during that
     * lookup treats verbose mode as off instead of starting another lookup.
     */
    public static boolean isResolvingDebug;
    /**
     * Maps a "class:method:line" key to its printed label; batch eviction in log keeps it near
     * 1000 entries.
     */
    public static final ConcurrentHashMap callerLabelCache = new ConcurrentHashMap();
    public static ConsentLevel logLevel = ConsentLevel.INTEGRATION;

    public static final void debug(String message, Throwable throwable) {
        // A null message fails at once with NullPointerException, before any level or config work.
        if (message == null) {
            throw new NullPointerException("message");
        } else {
            log(LogLevel2.DEBUG, message, throwable);
        }
    }

    public static final void info(String message, Throwable throwable) {
        if (message == null) {
            throw new NullPointerException("message");
        } else {
            log(LogLevel2.INFO, message, throwable);
        }
    }

    public static final void error(String message, Throwable throwable) {
        if (message == null) {
            throw new NullPointerException("message");
        } else {
            log(LogLevel2.ERROR, message, throwable);
        }
    }

    public static void log(LogLevel2 level, String message, Throwable throwable) {
        // Nothing is logged unless logLevel is ALL or INTEGRATION; any other ConsentLevel silences
        // every call.
        if (logLevel == ConsentLevel.ALL || logLevel == ConsentLevel.INTEGRATION) {
            Boolean cached = debugEnabled;
            boolean enabled;
            if (cached != null) {
                enabled = cached;
            } else if (isResolvingDebug) {
                enabled = false;
            } else {
                try {
                    isResolvingDebug = true;
                    // Reads the config held by the session registry. A null config counts as
                    // verbose off and is cached as false, just like an exception, so later calls
                    // skip this lookup.
                    SdkConfig config = (SdkConfig) ((VideoRepository) DependencyRegistry.instance.components.sessionRegistry.getValue())
                            .currentRef().get();
                    if (config != null) {
                        enabled = config.verboseLogging;
                    } else {
                        enabled = false;
                    }
                    debugEnabled = enabled;
                } catch (Exception e) {
                    debugEnabled = Boolean.FALSE;
                    enabled = false;
                } finally {
                    // Cleared in finally so the guard cannot stay set after a failed lookup.
                    isResolvingDebug = false;
                }
            }

            StackTraceElement element = null;
            String tag = "";
            if (enabled) {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // Frame 8 of the current stack is taken as the caller; with 8 or fewer frames the
                // tag stays empty and the line starts with a space.
                if (stackTrace.length > 8) {
                    element = stackTrace[8];
                }

                if (element != null) {
                    String key = element.getClassName() + ":" + element.getMethodName() + ":" + element.getLineNumber();
                    ConcurrentHashMap cache = callerLabelCache;
                    Object label = cache.get(key);
                    if (label == null) {
                        // Evict a batch of entries once the cache is full
                        if (cache.size() >= 1000) {
                            Set keys = cache.keySet();
                            // Removes the first 250 keys in the map's iteration order, so a full
                            // cache of 1000 drops to 750 before the new label goes in.
                            Iterator iterator = kotlin.collections.CollectionsKt.take(keys, 250).iterator();
                            while (iterator.hasNext()) {
                                cache.remove((String) iterator.next());
                            }
                        }

                        String className = element.getClassName();
                        // Label is the simple class name plus the method, e.g. class pkg.Foo and
                        // method load give "Foo.load():"; a class name without a dot is used
                        // whole.
                        label = kotlin.text.StringsKt.substringAfterLast(className, '.', className) + "."
                                + element.getMethodName() + "():";
                        // If another thread stored a label for the same key first, that stored
                        // label is used, so concurrent callers agree.
                        Object existing = cache.putIfAbsent(key, label);
                        if (existing != null) {
                            label = existing;
                        }
                    }

                    tag = (String) label;
                }
            } else {
                // Without verbose mode the same label is rebuilt on every call and the cache is
                // not touched.
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                if (stackTrace.length > 8) {
                    element = stackTrace[8];
                }

                if (element != null) {
                    String className = element.getClassName();
                    tag = kotlin.text.StringsKt.substringAfterLast(className, '.', className) + "."
                            + element.getMethodName() + "():";
                }
            }

            String line = tag + " " + message;

            // Dispatch by LogLevel2 ordinal: 1 goes to error, 2 to warn, 3 to info and 5 to wtf;
            // any other ordinal is dropped without output.
            switch (level.ordinal()) {
                case 1:
                    Log.e("[ChartboostMonetization]", line, throwable);
                    break;
                case 2:
                    Log.w("[ChartboostMonetization]", line, throwable);
                    break;
                case 3:
                    Log.i("[ChartboostMonetization]", line, throwable);
                    break;
                case 5:
                    Log.wtf("[ChartboostMonetization]", line, throwable);
                    break;
                default:
                    break;
            }
        }
    }
}
