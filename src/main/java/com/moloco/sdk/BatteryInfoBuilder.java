/*
 * Builds the BatteryInfo part of the bid token components from a charging flag, an int level and a
 * BatteryState enum. Every setter follows the same two steps: copyOnWrite, then the static
 * BatteryInfo setter on the builder's instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BatteryInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BatteryInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setCharging(boolean z) {
        // copyOnWrite has to come before the write, so that a BatteryInfo built earlier from this
        // builder keeps its old values.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.BatteryInfo.setCharging((BidToken$ClientBidTokenComponents.BatteryInfo) instance, z);
    }

    /**
     * The level is passed on as given, and this class does not limit its range.
     */
    public final void setLevel(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.BatteryInfo.setLevel((BidToken$ClientBidTokenComponents.BatteryInfo) instance, i);
    }

    public final void setState(BidToken$ClientBidTokenComponents.BatteryInfo.BatteryState batteryState) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.BatteryInfo.setState((BidToken$ClientBidTokenComponents.BatteryInfo) instance, batteryState);
    }
}
