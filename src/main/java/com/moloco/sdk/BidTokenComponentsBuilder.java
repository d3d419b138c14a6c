/*
 * Assembles the top-level client bid token components message from separate sub-messages: privacy,
 * advertising, audio, battery, SDK, memory, network, device, directory, accessibility and
 * impression-level revenue data. Several of these sub-messages match the types made by
 * AdvertisingInfoBuilder, AudioInfoBuilder, BatteryInfoBuilder, DeviceInfoBuilder and
 * DirInfoBuilder. Those builders produce the parts, and the parts are then handed to the setters
 * here. Each setter calls copyOnWrite and then stores its argument in the builder's instance
 * through the static setter on BidToken$ClientBidTokenComponents. No setter depends on another, so
 * they can be called in any order.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BidTokenComponentsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BidTokenComponentsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setPrivacy(BidToken$ClientBidTokenComponents.Privacy privacy) {
        // copyOnWrite runs before every write so that the instance this builder changes is its
        // own. A components message already built from it is then not altered by later setters.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setPrivacy((BidToken$ClientBidTokenComponents) instance, privacy);
    }

    /**
     * Takes an AdvertisingInfo such as the one AdvertisingInfoBuilder makes from an advertising id
     * and a limit-ad-tracking flag.
     */
    public final void setAdvertisingInfo(BidToken$ClientBidTokenComponents.AdvertisingInfo advertisingInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setAdvertisingInfo((BidToken$ClientBidTokenComponents) instance, advertisingInfo);
    }

    /**
     * Takes an AudioInfo such as the one AudioInfoBuilder makes from a bitrate and an audio
     * format.
     */
    public final void setAudioInfo(BidToken$ClientBidTokenComponents.AudioInfo audioInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setAudioInfo((BidToken$ClientBidTokenComponents) instance, audioInfo);
    }

    /**
     * Takes a BatteryInfo such as the one BatteryInfoBuilder makes from a charging flag, a level
     * and a state.
     */
    public final void setBatteryInfo(BidToken$ClientBidTokenComponents.BatteryInfo batteryInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setBatteryInfo((BidToken$ClientBidTokenComponents) instance, batteryInfo);
    }

    public final void setSdkInfo(BidToken$ClientBidTokenComponents.SdkInfo sdkInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setSdkInfo((BidToken$ClientBidTokenComponents) instance, sdkInfo);
    }

    public final void setMemoryInfo(BidToken$ClientBidTokenComponents.MemoryInfo memoryInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setMemoryInfo((BidToken$ClientBidTokenComponents) instance, memoryInfo);
    }

    public final void setNetworkInfo(BidToken$ClientBidTokenComponents.NetworkInfo networkInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setNetworkInfo((BidToken$ClientBidTokenComponents) instance, networkInfo);
    }

    /**
     * Takes a Device such as the one DeviceInfoBuilder makes, which can itself hold a Geo from
     * GeoBuilder.
     */
    public final void setDevice(BidToken$ClientBidTokenComponents.Device device) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setDevice((BidToken$ClientBidTokenComponents) instance, device);
    }

    /**
     * Takes a DirInfo such as the one DirInfoBuilder makes, which carries only a directory size.
     */
    public final void setDirInfo(BidToken$ClientBidTokenComponents.DirInfo dirInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setDirInfo((BidToken$ClientBidTokenComponents) instance, dirInfo);
    }

    public final void setAccessibilityInfo(BidToken$ClientBidTokenComponents.AccessibilityInfo accessibilityInfo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setAccessibilityInfo((BidToken$ClientBidTokenComponents) instance, accessibilityInfo);
    }

    public final void setImpLvlRevData(BidToken$ClientBidTokenComponents.ImpLvlRevData impLvlRevData) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.setImpLvlRevData((BidToken$ClientBidTokenComponents) instance, impLvlRevData);
    }
}
