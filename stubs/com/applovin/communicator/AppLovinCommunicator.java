/* Stand-in for the AppLovin SDK's communicator (the SDK is not in the app); called members only.
 * Only Moloco's MAX revenue provider calls it. */
package com.applovin.communicator;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLovinCommunicator {
    private static AppLovinCommunicator instance;

    /** Topic and subscriber of each subscription, in order. */
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();

    private AppLovinCommunicator() {
    }

    /** The one communicator of the process. */
    public static synchronized AppLovinCommunicator getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinCommunicator();
        }
        return instance;
    }

    /** Keeps the subscription; no MAX SDK runs, so nothing is ever published on the topic. */
    public void subscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        subscriptions.add(new Object[] {topic, subscriber});
    }
}
