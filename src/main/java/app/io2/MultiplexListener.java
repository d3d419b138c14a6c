/*
 * Implements several unrelated callback interfaces in one class, with the int variant choosing the
 * behaviour where a callback has more than one. Purchase updates go to mh_2.a for variant 10 and
 * to mh_2.b otherwise. AppLovin native revenue is tracked with a true flag for variant 26 and
 * false otherwise. Static helpers throw IllegalArgumentException, IllegalStateException or
 * IOException with a message built from text and a value, and perform unchecked casts to Android
 * types. The IOException helpers rethrow through sneakyThrow, so callers such as
 * JvmSystemFileSystem need no throws clause.
 */
package app.io2;

import android.app.usage.StorageStatsManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.icu.text.MeasureFormat;
import android.icu.text.NumberFormat;
import android.os.storage.StorageVolume;

import app.defaults.Defaults;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import inject.ValueProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.inmobi.media.mh_2;

import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdsHolder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class MultiplexListener implements TabLayoutMediator.TabConfigurationStrategy, PurchasesUpdatedListener, com.mbridge.msdk.config.component.info.provider.listener.a_2, ValueProvider, NativeAd.OnNativeAdLoadedListener, MaxAdRevenueListener {
   public final int variant;
   
   // Always selects variant 25; both arguments are ignored.
   public MultiplexListener(boolean flag, int value) {
      this.variant = 25;
   }
   
   public MultiplexListener(int variant) {
      this.variant = variant;
   }
   
   
   public static final void throwWithDetails(String prefix, Object first, Object second, Object third) {
      // The parts are joined with no separators: prefix "x=" with 1, 2 and 3 gives "x=123".
      String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
      throw new IllegalArgumentException(message.toString());
   }


   
   @Override
   public Object get() {
      // Delegates to Defaults.create() on every call; nothing is cached here.
      return Defaults.create();
   }
   
   public static final ColorSpace.Named srgbColorSpace() {
	   return ColorSpace.Named.SRGB;
   }

   public static final ColorSpace.Named displayP3ColorSpace() {
	   return ColorSpace.Named.DISPLAY_P3;
   }

   public static ImageDecoder.Source toImageSource(Object value) {
      // Throws ClassCastException when value is not an ImageDecoder.Source; the other cast helpers
      // behave the same way for their types.
      return (ImageDecoder.Source)value;
   }

   public static MeasureFormat toMeasureFormat(Object value) {
      return (MeasureFormat)value;
   }

   public static void setPreferredColorSpace(BitmapFactory.Options receiver, @Nullable ColorSpace colorSpace) {
		// Sets the color space that BitmapFactory should decode into for these options.
		receiver.inPreferredColorSpace = colorSpace;
	}

   public static final void throwIllegalState(Object value) {
      // value.toString() throws NullPointerException on null before the exception is even built.
      throw new IllegalStateException(value.toString());
   }
   
   public static final void throwIoError(Object file, String message) {
      try {
         // The text goes before the path: "failed to delete " with path /a/b gives "failed to
         // delete /a/b".
         throw new IOException((new StringBuilder(message)).append(file).toString());
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public static void throwIoErrorChecked(Object message, String reason) {
      try {
	     // Works like throwIoError with reason first and message after. String concatenation turns
	     // a null message into "null".
	     String msg = reason + message;
	     throw new IOException(msg);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   
   public static NumberFormat toNumberFormat(Object value) {
      return (NumberFormat)value;
   }

   public static StorageVolume toStorageVolume(Object value) {
      return (StorageVolume)value;
   }

   public static StorageStatsManager toStorageStatsManager(Object value) {
      return (StorageStatsManager)value;
   }
   
   
   public static final void throwIllegalArgument(Object value, String message) {
      // Appends the value after the message, in the same order as throwIoError.
      String text = (new StringBuilder(message)).append(value).toString();
      throw new IllegalArgumentException(text.toString());
   }

   /**
    * The caller passes a builder that already holds the text, and this appends the index and a
    * closing parenthesis: a builder holding "bad (" with 5 gives "bad (5)".
    */
   public static final void throwBadIndex(int index, StringBuilder builder) {
      builder.append(index);
      builder.append(')');
      throw new IllegalArgumentException(builder.toString().toString());
   }

   @Override
   public void a(Map map) {
		com.mbridge.msdk.config.component.info.provider.a_2.throws_(map);
   }
   
   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      // Positions 0 to 3 label the day, week, month and year tabs; any other position leaves the
      // tab without a label.
      switch (position) {
         case 0:
            tab.setText(R.string.tab_day);
            break;
         case 1:
            tab.setText(R.string.tab_week);
            break;
         case 2:
            tab.setText(R.string.tab_month);
            break;
         case 3:
            tab.setText(R.string.tab_year);
            break;
      }
   }

   @Override
   public void onNativeAdLoaded(NativeAd ad) {
   }

   @Override
   public void onPurchasesUpdated(BillingResult result, List purchases) {
      // Variant 10 goes to mh_2.a, and every other variant goes to mh_2.b.
      switch (variant) {
         case 10:
            mh_2.a(result, purchases);
            break;
         default:
            mh_2.b(result, purchases);
      }
   }
   
   @Override
	public void onAdRevenuePaid(MaxAd maxAd) {
	  // The only difference between the branches is the boolean passed to trackAdRevenue: true for
	  // variant 26, false otherwise. Revenue is always tagged as native AppLovin in USD.
	  switch (variant) {
         case 26:
			try {
				AdsHolder.manager.trackAdRevenue(AdNetwork.APP_LOVIN, AdFormat.NATIVE, true, maxAd.getRevenue(), "USD");
			} catch (Exception e) {
				// A tracking failure is logged and not rethrown, so it never escapes this
				// callback.
				AppContext.instance.logError("AdManager.AppLovin.createNative() onAdPaid", e);
			}
            break;
         default:
			try {
				AdsHolder.manager.trackAdRevenue(AdNetwork.APP_LOVIN, AdFormat.NATIVE, false, maxAd.getRevenue(), "USD");
			} catch (Exception e) {
				AppContext.instance.logError("AdManager.AppLovin.createNative() onAdPaid", e);
			}
            break;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
