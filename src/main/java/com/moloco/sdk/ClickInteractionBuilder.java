/*
 * Builder for a click-interaction message that records the position and size at the start and end
 * of a click, plus a list of events. Each setter calls copyOnWrite first and then passes the cast
 * instance to a static setter on the message class, so all writes land on the builder's own
 * instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class ClickInteractionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setStartPosition(UserIntent$UserAdInteractionExt.Position position) {
        // copyOnWrite must run before the write: if this builder was already built, the instance
        // is copied first so the earlier built message keeps its values.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setStartPosition((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, position);
    }

    public final void setStartSize(UserIntent$UserAdInteractionExt.Size size) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setStartSize((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, size);
    }

    public final void setEndPosition(UserIntent$UserAdInteractionExt.Position position) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setEndPosition((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, position);
    }

    public final void setEndSize(UserIntent$UserAdInteractionExt.Size size) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setEndSize((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, size);
    }

    public final void setEvents(ArrayList arrayList) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.ClickInteraction.setEvents((UserIntent$UserAdInteractionExt.ClickInteraction) this.instance, arrayList);
    }

    public ClickInteractionBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
