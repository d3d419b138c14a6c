package app.ads2;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.Arrays;

/**
 * Turns market "details?id=" links into Play Store web links. All other URLs pass through
 * unchanged.
 */
public abstract class PlayStoreUrlRewriter {
    public static final Regex MARKET_URL_PATTERN;

    static {
        final String regex = "^market://details\\?id=(.*)$";
        MARKET_URL_PATTERN = new Regex(regex);
    }

    public static final UrlArgs rewriteMarketUrl(UrlArgs urlArgs) {
        MatchResult match;
        UrlArgs result;
        urlArgs.getClass();
        match = MARKET_URL_PATTERN.find(urlArgs.url, 0);
        String packageName;
        if (match != null) {
            // Group 1 is everything after "id=", including any further parameters. It is inserted
            // as-is.
            packageName = kotlin.collections.CollectionsKt.getOrNull(match.getGroupValues(), 1);
        } else {
            packageName = null;
        }

        if (packageName == null) {
            result = urlArgs;
        } else {
            String format = "https://play.google.com/store/apps/details?id=%s";
            Object[] formatArgs = new Object[]{packageName};
            String storeUrl = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            ClickPreference clickPreference = urlArgs.clickPreference;
            boolean userGesture = urlArgs.userGesture;
            clickPreference.getClass();
            // The click preference and user-gesture flag carry over unchanged.
            result = new UrlArgs(storeUrl, clickPreference, userGesture);
        }

        return result;
    }
}
