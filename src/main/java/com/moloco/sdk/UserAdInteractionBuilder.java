/*
 * Builds a user ad interaction event. It sets session, user and event-time fields and attaches
 * sub-messages for the SDK, app, device, network and each kind of interaction: click, impression,
 * app backgrounding and app foregrounding. Parts made elsewhere feed in: App from AppInfoBuilder,
 * AppForegroundingInteraction from AppForegroundingBuilder, and the Button sub-message type built
 * by ButtonBuilder. Each setter calls copyOnWrite and then the static setter on
 * UserIntent$UserAdInteractionExt with the builder's instance. The setters do not depend on one
 * another, so they can be called in any order.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserAdInteractionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UserAdInteractionBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setMolocoSdk(UserIntent$UserAdInteractionExt.MolocoSDK molocoSDK) {
        // copyOnWrite comes first so that an interaction message already built from this builder
        // is not changed by this or any later setter.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setMolocoSdk((UserIntent$UserAdInteractionExt) instance, molocoSDK);
    }

    /**
     * Takes an App such as the one AppInfoBuilder fills with a bundle id and an app name.
     */
    public final void setApp(UserIntent$UserAdInteractionExt.App app) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setApp((UserIntent$UserAdInteractionExt) instance, app);
    }

    public final void setAppBackgrounding(UserIntent$UserAdInteractionExt.AppBackgroundingInteraction appBackgroundingInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setAppBackgrounding((UserIntent$UserAdInteractionExt) instance, appBackgroundingInteraction);
    }

    /**
     * Takes an AppForegroundingInteraction such as the one AppForegroundingBuilder makes from a
     * long timestamp.
     */
    public final void setAppForegrounding(UserIntent$UserAdInteractionExt.AppForegroundingInteraction appForegroundingInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setAppForegrounding((UserIntent$UserAdInteractionExt) instance, appForegroundingInteraction);
    }

    public final void setImpression(UserIntent$UserAdInteractionExt.ImpressionInteraction impressionInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setImpression((UserIntent$UserAdInteractionExt) instance, impressionInteraction);
    }

    public final void setSessionId(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setSessionId((UserIntent$UserAdInteractionExt) instance, str);
    }

    public final void setNetwork(UserIntent$UserAdInteractionExt.Network network) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setNetwork((UserIntent$UserAdInteractionExt) instance, network);
    }

    public final void setClick(UserIntent$UserAdInteractionExt.ClickInteraction clickInteraction) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setClick((UserIntent$UserAdInteractionExt) instance, clickInteraction);
    }

    /**
     * The event time is a long, which matches the long timestamp used by the foregrounding
     * interaction.
     */
    public final void setEventTime(long j) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setEventTime((UserIntent$UserAdInteractionExt) instance, j);
    }

    public final void setUserId(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setUserId((UserIntent$UserAdInteractionExt) instance, str);
    }

    /**
     * This Device is the UserIntent$UserAdInteractionExt type, which is different from the bid
     * token Device that DeviceInfoBuilder builds.
     */
    public final void setDevice(UserIntent$UserAdInteractionExt.Device device) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.setDevice((UserIntent$UserAdInteractionExt) instance, device);
    }
}
