/*
 * Builds the App part of a user ad interaction, with a bundle id and an app name. Each setter
 * calls copyOnWrite before the static message setter, so a message already built from this builder
 * is not changed.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AppInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setBundleId(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.App.setBundleId((UserIntent$UserAdInteractionExt.App) instance, str);
    }

    public final void setAppName(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.App.setAppName((UserIntent$UserAdInteractionExt.App) instance, str);
    }
}
