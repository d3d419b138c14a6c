/* Stand-in for the AppLovin SDK's minified event consumer: default_ records the event it is handed. */
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<c_2.a_2> events = new ArrayList<>();

    public static void default_(d_2 consumer, c_2.a_2 event) {
        consumer.events.add(event);
    }
}
