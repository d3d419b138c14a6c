/*
 * Converts a ClickPosition into a protobuf Position message by copying its x and y coordinates
 * into a fresh builder and building it.
 */
package com.moloco.sdk.internal.services.events;

import com.google.protobuf.GeneratedMessageLite;
import com.moloco.sdk.UserIntent$UserAdInteractionExt;
import com.moloco.sdk.PositionBuilder;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ClickPosition;

public abstract class ProtoPositionMapper {

    public static final UserIntent$UserAdInteractionExt.Position toProtoPosition(ClickPosition position) {
        PositionBuilder builder = UserIntent$UserAdInteractionExt.Position.newBuilder();
        // A null position throws NullPointerException here, before the builder holds any values.
        builder.setX(position.x);
        builder.setY(position.y);
        GeneratedMessageLite message = builder.build();
        return (UserIntent$UserAdInteractionExt.Position) message;
    }
}
