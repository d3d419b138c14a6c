/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds
{
    private static volatile InitializationStatus status;
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds()
    {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener)
    {
        // the SDK lists its own entry among the adapters' states once it has started
        status = new InitializationStatus(Collections.singletonMap("com.google.android.gms.ads.MobileAds", "READY"));
        if (listener != null)
        {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    /** Initialization with no completion listener, as the mediation adapters call it. */
    public static void initialize(Context context)
    {
        initialize(context, null);
    }

    /** Throws until initialize has been called, as the SDK does. */
    public static InitializationStatus getInitializationStatus()
    {
        if (status == null)
        {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
        }
        return status;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration)
    {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration()
    {
        return requestConfiguration;
    }

    private static volatile boolean appMuted;
    private static volatile float appVolume = 1f;

    public static void setAppMuted(boolean muted)
    {
        appMuted = muted;
    }

    public static void setAppVolume(float volume)
    {
        if (volume < 0f || volume > 1f)
        {
            throw new IllegalArgumentException("The app volume must be a value between 0 and 1 inclusive.");
        }
        appVolume = volume;
    }

    /** The version of this stand-in, in the SDK's major.minor.micro form. */
    public static VersionInfo getVersion()
    {
        return new VersionInfo(0, 0, 0);
    }
}
