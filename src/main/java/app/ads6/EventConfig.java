/*
 * EventSender built from a protobuf EventConfiguration, tagged with AdMarker, and handed by
 * WaterfallController to each loader.
 */
package app.ads6;

import ads.tracking.EventSender;

import io.bidmachine.protobuf.AdExtension;

public final class EventConfig extends EventSender implements AdMarker {

    public EventConfig(AdExtension.EventConfiguration extensionEvents) {
        super(extensionEvents);
    }
}
