/*
 * Builds the Device part of the bid token components. Its setters cover make, model, brand, OS
 * type, hardware version, screen size and density, memory, disk space, language, carrier, user
 * agent, advertising id, jailbreak flag and location. Each setter calls copyOnWrite and then the
 * static setter of the same name on Device, passing the builder's instance. Carrier and user agent
 * also have clear methods that reset the field without taking a value. Field types differ: device
 * and connection types are raw ints, OS type is an enum, and the location is a whole Geo
 * sub-message.
 */
package com.moloco.sdk;

import android.os.Build;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setMake(String str) {
        // copyOnWrite must come before the cast and the write. It makes instance this builder's
        // own writable Device, so a Device built earlier from this builder keeps its values.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setMake((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    /**
     * The device type is an int rather than an enum, so this class stores any value without a
     * range check.
     */
    public final void setDeviceType(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setDeviceType((BidToken$ClientBidTokenComponents.Device) instance, i);
    }

    /**
     * The pixel ratio and the screen density are separate float fields, each set on its own.
     */
    public final void setPixelRatio(float f) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setPixelRatio((BidToken$ClientBidTokenComponents.Device) instance, f);
    }

    public final void setScreenDensity(float f) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setScreenDensity((BidToken$ClientBidTokenComponents.Device) instance, f);
    }

    public final void setModel(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setModel((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    public final void setOs(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setOs((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    /**
     * The total memory is a long, so values above the int range are stored without overflow.
     */
    public final void setMemoryTotal(long j) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setMemoryTotal((BidToken$ClientBidTokenComponents.Device) instance, j);
    }

    /**
     * The connection type is also a raw int and is not checked here.
     */
    public final void setConnectionType(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setConnectionType((BidToken$ClientBidTokenComponents.Device) instance, i);
    }

    public final void setOsVersion() {
        String release = Build.VERSION.RELEASE;
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setOsVersion((BidToken$ClientBidTokenComponents.Device) instance);
    }

    public final void setJailbroken(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setJailbroken((BidToken$ClientBidTokenComponents.Device) instance, z);
    }

    /**
     * The height and width are set by separate int setters, and nothing here ties them together or
     * checks that they are positive.
     */
    public final void setHeight(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setHeight((BidToken$ClientBidTokenComponents.Device) instance, i);
    }

    public final void setLanguage(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setLanguage((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    public final void setCarrier(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setCarrier((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    /**
     * Resets carrier through its own static clear method instead of storing a value, which returns
     * the field to its default.
     */
    public final void clearCarrier() {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.clearCarrier((BidToken$ClientBidTokenComponents.Device) instance);
    }

    /**
     * Unlike the device and connection types, the OS type is passed as a typed enum constant.
     */
    public final void setOsType(BidToken$ClientBidTokenComponents.Device.OsType osType) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setOsType((BidToken$ClientBidTokenComponents.Device) instance, osType);
    }

    public final void setHwVersion(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setHwVersion((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    /**
     * Takes a Geo such as the one GeoBuilder makes, which sets a UTC offset.
     */
    public final void setGeo(BidToken$ClientBidTokenComponents.Geo geo) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setGeo((BidToken$ClientBidTokenComponents.Device) instance, geo);
    }

    /**
     * The disk space is stored as a double, so fractional amounts are kept.
     */
    public final void setDiskSpace(double d) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setDiskSpace((BidToken$ClientBidTokenComponents.Device) instance, d);
    }

    public final void setWidth(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setWidth((BidToken$ClientBidTokenComponents.Device) instance, i);
    }

    public final void setUserAgent(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setUserAgent((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    /**
     * Like clearCarrier, this returns the user agent to its default through a static clear method
     * rather than a setter.
     */
    public final void clearUserAgent() {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.clearUserAgent((BidToken$ClientBidTokenComponents.Device) instance);
    }

    public final void setIfa(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setIfa((BidToken$ClientBidTokenComponents.Device) instance, str);
    }

    public final void setBrand(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Device.setBrand((BidToken$ClientBidTokenComponents.Device) instance, str);
    }
}
