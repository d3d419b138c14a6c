/*
 * Sets the long timestamp of an app-foregrounding interaction. copyOnWrite makes the builder's
 * instance writable, and then the static setter on the message stores the value.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppForegroundingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AppForegroundingBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.AppForegroundingInteraction.setTimestamp((UserIntent$UserAdInteractionExt.AppForegroundingInteraction) instance, j);
    }
}
