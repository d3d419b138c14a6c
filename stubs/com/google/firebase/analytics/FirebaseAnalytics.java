/* Stand-in for Firebase Analytics: no analytics server here; events, user properties and consent are kept in memory for this process only. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics
{
    public enum ConsentType
    {
        AD_STORAGE,
        ANALYTICS_STORAGE,
        AD_USER_DATA,
        AD_PERSONALIZATION
    }

    public enum ConsentStatus
    {
        GRANTED,
        DENIED
    }

    public static final class Event
    {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";

        private Event()
        {
        }
    }

    public static final class Param
    {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        private Param()
        {
        }
    }

    private static FirebaseAnalytics instance;

    public final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    public final Map<String, String> userProperties = new HashMap<>();
    public final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics()
    {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params)
    {
        loggedEvents.add(name);
    }

    public synchronized void setUserProperty(String name, String value)
    {
        if (value == null)
        {
            userProperties.remove(name);
        }
        else
        {
            userProperties.put(name, value);
        }
    }

    public synchronized void setConsent(Map<ConsentType, ConsentStatus> consentSettings)
    {
        consent.putAll(consentSettings);
    }
}
