/*
 * Holds cache state built by one of two constructors: one keeps the application context and
 * listener with default values, the other keeps an executor, callback, path and file, plus bytes
 * chosen by SDK level. postMessage runs work on that executor, and openAssetStream opens an asset
 * as a stream.
 */
package storage;

import android.content.Context;
import android.os.Build;

import androidx.browser.customtabs.lpt7_2;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import callbacks.CacheListener;

import formatter.FormatterFactory;

import mediautil.MediaDefaults;

public final class ResourceCache {
  /**
   * Holds the application Context or an Executor depending on the constructor used.
   */
  public final Object appContext;
  public final Object listener;
  public Object dataBytes;
  public Object assetBytes;
  public final Serializable file;
  public final Object path;
  public boolean loaded;
  public Object legacyBytes;

  public ResourceCache(Context context, CacheListener listener) {
    this.appContext = context.getApplicationContext();
    this.listener = listener;
    this.file = ImmutableList.of();
    this.path = FormatterFactory.instance;
    this.dataBytes = MediaDefaults.instance;
  }

  public ResourceCache(android.content.res.AssetManager assetManager, Executor executor, ResultCallback listener, String str, File file) {
    this.loaded = false;
    this.appContext = executor;
    this.listener = listener;
    this.path = str;
    this.file = file;
    // Picks the bytes matching the running SDK level; stays null below 24.
    int sdk = Build.VERSION.SDK_INT;
    byte[] bytes = null;
    if (sdk >= 24) {
      if (sdk >= 31) {
        bytes = SdkVersions.forSdk31;
      } else {
        // Example: SDK 29 falls in the 28 to 30 group and gets forSdk28; SDK 25 shares forSdk24.
        switch (sdk) {
          case 24:
          case 25:
            bytes = SdkVersions.forSdk24;
            break;
          case 26:
            bytes = SdkVersions.forSdk26;
            break;
          case 27:
            bytes = SdkVersions.forSdk27;
            break;
          case 28:
          case 29:
          case 30:
            bytes = SdkVersions.forSdk28;
            break;
          default:
            break;
        }
      }
    }
    this.assetBytes = bytes;
  }

  public void postMessage(int i, Serializable serializable) {
    // Only an instance from the executor constructor works here; for the Context constructor this
    // cast throws ClassCastException.
    Executor executor = (Executor) this.appContext;
    final int number = 11;
    executor.execute(new lpt7_2(this, i, serializable, number));
  }

  /**
   * Returns null when the asset cannot be found; other IOExceptions propagate to the caller.
   */
  public FileInputStream openAssetStream(android.content.res.AssetManager assetManager, String fileName) throws IOException {
    try {
      return assetManager.openFd(fileName).createInputStream();
    } catch (FileNotFoundException e) {
      String message = e.getMessage();
      if (message != null) {
        message.contains("compressed");
      }
      return null;
    }
  }
}
