/*
 * Builder for a device message inside the user-interaction extension that fills in connection
 * type, OS version, battery level and language. Every setter first calls copyOnWrite so a message
 * already returned by build stays unchanged, then passes the cast instance to the message's static
 * setter.
 */
package com.moloco.sdk;

import android.os.Build;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setConnectionType(UserIntent$UserAdInteractionExt.Device.ActivityRecord activityRecord) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.setConnectionType((UserIntent$UserAdInteractionExt.Device) this.instance, activityRecord);
    }

    public final void setOsVersion() {
        String RELEASE = Build.VERSION.RELEASE;
        copyOnWrite();
        // Unlike the other setters, this one passes no value, so the message's static setter
        // decides what is stored.
        UserIntent$UserAdInteractionExt.Device.setOsVersion((UserIntent$UserAdInteractionExt.Device) this.instance);
    }

    public final void setBatteryLevel(float f) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.setBatteryLevel((UserIntent$UserAdInteractionExt.Device) this.instance, f);
    }

    public final void setLanguage(String str) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Device.setLanguage((UserIntent$UserAdInteractionExt.Device) this.instance, str);
    }

    public DeviceBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
