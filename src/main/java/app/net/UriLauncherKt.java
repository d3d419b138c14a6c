/*
 * Opens a URL string: launch parses it and offers the Uri to each handler in a fixed list built at
 * class load. The first handler whose canHandle returns true takes it. If none accepts it,
 * launchUri either hands it to the executor held by serviceHolder, resolves it directly when it
 * has a scheme, or logs it as invalid and reports false to the callback.
 */
package app.net;

import android.content.Context;
import android.net.Uri;

import app.ads2.AdEventHandler;
import app.adapter2.ListenerAdapter;
import app.deeplink.CachePolicy;
import app.deeplink.CalendarDeeplinkHandler;
import app.deeplink.UrlHandler;

import ad.view.CallbackAdapter;

import io.bidmachine.util.com3_2;
import io.bidmachine.util.com5_2;
import io.bidmachine.util.lpt9_2;
import io.bidmachine.util.nul;

import java.util.List;
import java.util.concurrent.ExecutorService;

import logging.AdDataSignal;

import text.StringUtils;

import util.Logger2;

public abstract class UriLauncherKt {
    public static final CallbackAdapter serviceHolder;
    public static final CalendarDeeplinkHandler calendarDeeplinkHandler;
    public static final CachePolicy tapsellHandler;
    public static final List handlers;

    static {
        CallbackAdapter adapter = new CallbackAdapter(19);
        serviceHolder = adapter;
        ListenerAdapter ioDispatcher = new ListenerAdapter(29);
        AdEventHandler blankTargetHandler = new AdEventHandler();

        calendarDeeplinkHandler = new CalendarDeeplinkHandler(ioDispatcher, adapter);
        tapsellHandler = new CachePolicy(ioDispatcher, blankTargetHandler);
        CachePolicy bazaarHandler = new CachePolicy();

        // List order is the priority order in launch: the calendar handler is asked first, then
        // the other two in turn.
        handlers = Logger2.listOf(new UrlHandler[]{
                calendarDeeplinkHandler,
                tapsellHandler,
                bazaarHandler
        });
    }

    public static final void launch(Context context, String url, com5_2 callback) {
        url.getClass();
        Uri uri = parseUri(url);


        for (UrlHandler handler : (List<UrlHandler>) handlers) {
            if (handler.canHandle(uri)) {
                handler.handle(context, uri, callback);
                return;
            }
        }
        launchUri(context, uri, callback);
    }

    public static final Uri parseUri(String str) {
        str.getClass();
        Uri parse = Uri.parse(str);
        parse.getClass();
        String scheme = parse.getScheme();
        // A string with no scheme that does not start with "/" gets a second parse of
        // lpt9_2.extends_(str); any exception from that is ignored and the first parse is kept.
        if ((scheme == null || scheme.length() == 0) && !StringUtils.startsWith(str, "/", false)) {
            Uri uri = null;
            try {
                uri = Uri.parse(lpt9_2.extends_(str));
            } catch (Throwable ignored) {
            }
            if (uri != null) {
                String scheme2 = uri.getScheme();
                // The second parse is used only if it has a scheme or its text starts with "/";
                // otherwise the original parse is returned.
                if (scheme2 == null || scheme2.length() <= 0) {
                    String uri2 = uri.toString();
                    uri2.getClass();
                    if (!StringUtils.startsWith(uri2, "/", false)) {
                        return parse;
                    }
                }
                return uri;
            }
            return parse;
        }
        return parse;
    }

    public static final void launchUri(Context context, Uri uri, final com3_2 callback) {
        context.getClass();
        CallbackAdapter adapter = UriLauncherKt.serviceHolder;
        adapter.getClass();
        int ignored = lpt9_2.throws_;
        String uriStr = uri.toString();
        // URLs that pass nul.super_ are submitted to the executor stored in adapter.target,
        // together with the application context rather than the caller's context.
        if (uriStr != null && nul.super_(uriStr)) {
            Context appContext = context.getApplicationContext();
            ExecutorService executor = (ExecutorService) adapter.target;
            executor.execute(new com.vungle.ads.internal.load.Com1_2(adapter, appContext, uri, callback, 12));
            return;
        } else if (uri.getScheme() != null) {
            // A Uri with a scheme is resolved right away through com2_2.while_, and its result
            // reaches the callback via postCallback.
            Object result = io.bidmachine.util.com2_2.while_(context, uri.toString());
            MainThreadDispatcher.postCallback(result, callback);
        } else {
            AdDataSignal.log("IntentLauncher", true, "launch - Invalid uri: %s", uri);
            MainThreadDispatcher.postCallback(Boolean.FALSE, callback);
        }
    }
}
