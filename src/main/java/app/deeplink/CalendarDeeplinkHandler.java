/*
 * Handles "calendar" URIs by turning an eventJson query parameter into a calendar-insert intent
 * and launching it. The constructor stores only the bridge, whose target is cast to EventParser to
 * parse the event. Each call to handle posts exactly one Boolean to the result callback through
 * MainThreadDispatcher: FALSE when parsing throws or yields no event, or when starting the
 * activity throws, and TRUE once startActivity returns. The intent always carries a title and
 * begin time; every other field is added only when the parsed event has it.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import ad.view.CalendarEvent;
import ad.view.CallbackAdapter;
import ad.view.EventParser;
import ad.view.Logger2;

import app.adapter2.ListenerAdapter;
import app.banner.AppLogHolder;
import app.banner.LogLevel;
import app.banner.TagLogger;
import app.net.MainThreadDispatcher;
import signal.AdDataSignal;

import io.bidmachine.util.com5_2;

import java.util.Date;

public final class CalendarDeeplinkHandler implements UrlHandler {
    public final ListenerAdapter bridge;

    public CalendarDeeplinkHandler(ListenerAdapter bridge, CallbackAdapter callbackAdapter) {
        this.bridge = bridge;
    }

    @Override
    public final boolean canHandle(Uri uri) {
        // The scheme match is exact and case-sensitive, and a URI with no scheme gives false
        // because equals(null) is false.
        return "calendar".equals(uri.getScheme());
    }

    @Override
    public final void handle(Context context, Uri uri, com5_2 resultCallback) {
        // Dereferencing the context here makes a null context fail before any parsing or logging
        // happens.
        context.getClass();
        ListenerAdapter parser = this.bridge;
        CalendarEvent calendarEvent;
        // Any exception from decoding or parsing is logged and turned into a null event, so it
        // ends in the same FALSE path as a parser that returns null.
        try {
            String eventJson = Uri.decode(uri.getQueryParameter("eventJson"));
            ((EventParser) parser.target).getClass();
            calendarEvent = EventParser.parse(eventJson);
        } catch (Exception e) {
            Logger2.error("MraidNativeFeatureUrlParser", e);
            calendarEvent = null;
        }

        if (calendarEvent == null) {
            Object[] args = new Object[0];
            TagLogger tagLogger = AppLogHolder.logger;
            tagLogger.getClass();
            tagLogger.log(LogLevel.error, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)", args);
            MainThreadDispatcher.postCallback(Boolean.FALSE, resultCallback);
            return;
        }

        Context appContext = context.getApplicationContext();
        appContext.getClass();
        Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra("title", calendarEvent.title);
        // beginTime is dereferenced outside any try block, so the parsed event must carry a begin
        // time or handle throws instead of reporting FALSE.
        intent.putExtra("beginTime", calendarEvent.beginTime.getTime());
        intent.getClass();
        Date endTime = calendarEvent.endTime;
        if (endTime != null) {
            intent.putExtra("endTime", endTime.getTime());
        }
        String description = calendarEvent.description;
        if (description != null) {
            intent.putExtra("description", description);
        }
        String location = calendarEvent.location;
        if (location != null) {
            intent.putExtra("eventLocation", location);
        }
        String status = calendarEvent.status;
        // The mapping is case-sensitive: "confirmed" gives 1, "cancelled" gives 2, and any other
        // text, such as "tentative", gives 0.
        if (status != null) {
            int statusCode = 0;
            if (status.equals("confirmed")) {
                statusCode = 1;
            } else if (status.equals("cancelled")) {
                statusCode = 2;
            }
            intent.putExtra("eventStatus", statusCode);
        }
        String availability = calendarEvent.availability;
        // Unlike status, unknown text does not give 0 here: "transparent" gives 1, "opaque" gives
        // 0, and anything else gives 2.
        if (availability != null) {
            int availabilityCode = 2;
            if (availability.equals("transparent")) {
                availabilityCode = 1;
            } else if (availability.equals("opaque")) {
                availabilityCode = 0;
            }
            intent.putExtra("availability", availabilityCode);
        }
        String rrule = calendarEvent.rrule;
        if (rrule != null) {
            intent.putExtra("rrule", rrule);
        }

        // The insert intent is wrapped in a chooser with an empty title, and the chooser is what
        // gets started.
        Intent calendarIntent = Intent.createChooser(intent, "").setFlags(268435456);
        calendarIntent.getClass();
        // TRUE means only that startActivity returned without throwing, not that the user saved
        // the event.
        try {
            appContext.startActivity(calendarIntent);
            MainThreadDispatcher.postCallback(Boolean.TRUE, resultCallback);
        } catch (Exception e) {
            AdDataSignal.report(e);
            MainThreadDispatcher.postCallback(Boolean.FALSE, resultCallback);
        }
    }
}
