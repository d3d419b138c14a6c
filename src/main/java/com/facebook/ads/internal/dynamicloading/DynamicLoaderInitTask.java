package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

/** Creates the dynamic loader in the background and completes the initialization. */
public final class DynamicLoaderInitTask implements Runnable {

  public final Context context;
  public final boolean reportErrors;
  public final MultithreadedBundleWrapper bundleWrapper;
  public final AudienceNetworkAds.InitListener initListener;

  public DynamicLoaderInitTask(final Context context, MultithreadedBundleWrapper bundleWrapper,
          AudienceNetworkAds.InitListener initListener, boolean reportErrors) {
    this.context = context;
    this.reportErrors = reportErrors;
    this.bundleWrapper = bundleWrapper;
    this.initListener = initListener;
  }

  @Override
  public final void run() {
    ANActivityLifecycleCallbacksListener.registerActivityCallbacks(context);
    DynamicLoader dynamicLoader = null;
    Throwable t = null;
    // Serializes loader creation with any other code that locks DynamicLoaderFactory.class.
    synchronized (DynamicLoaderFactory.class) {
      // Retry a few times.
      for (int i = 0; i < 3; i++) {
        try {
          // Create the real DynamicLoader.
          dynamicLoader = DynamicLoaderFactory.doMakeLoader(context, false);
          // Clears an error from an earlier failed attempt, so a success passes a null error on.
          t = null;
          break;
        } catch (final Throwable t2) {
          t = t2;
          if (i == 2) {
            // The report and fallback mode happen only when reportErrors is false; otherwise the
            // last error is passed on.
            if (!reportErrors) {
              // Report the loading error and activate the fallback mode.
              DexLoadErrorReporter.reportDexLoadingIssue(
                  context, DynamicLoaderFactory.createErrorMessage(t2), 0.1);
              DynamicLoaderFactory.setFallbackMode(true);
            }
          } else {
            SystemClock.sleep(200L);
          }
        }
      }
    }
    // Notify the listener that the library has been initialized or that initialization has failed.
      DynamicLoaderFactory.doCallInitialize(context, dynamicLoader, t, reportErrors,
              bundleWrapper, initListener);
    // Cleared only after the callback, and not reached if doCallInitialize throws.
    DynamicLoaderFactory.sInitializing.set(false);
  }
}
