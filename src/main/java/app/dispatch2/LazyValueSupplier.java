/*
 * A Function0 whose invoke builds or fetches one value chosen by the selector fixed at
 * construction; the selector is its only state. Some selectors create a new object on every call,
 * while the descriptor selectors return shared static instances. Other selectors return whatever
 * the called factory gives back: an SDK factory, a logger, a random number, a reflective
 * input-method helper, a shared flow, or an error for a CompositionLocal that has no provider.
 */
package app.dispatch2;

import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.m2_2;

import defaults.DefaultProvider;
import imm.NoOpImmCleaner;
import imm.ReflectiveImmCleaner;
import json.ArraySerializer;
import app.json.JsonObjectSerializer;
import json.LiteralSerializer;
import json.PrimitiveSerializer;
import json.WeeklySleepFragment;
import locals.LocalHolders;
import logging.LoggerFactory;
import serialization.RandomSource;
import app.tasks.SdkInfo;

import com.inmobi.media.xi_2;
import com.inmobi.media.y3;
import com.inmobi.media.yh_2;
import com.inmobi.media.z5_2;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

import org.bidon.sdk.BidonSdk;
import org.bidon.sdk.adapter.impl.AdEventFlowImpl;
import org.bidon.sdk.ads.banner.BannerManager;
import org.bidon.sdk.ads.banner.BannerView;

public final class LazyValueSupplier implements Function0 {
    public final int kind;

    public LazyValueSupplier(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return xi_2.a();
            case 1:
                return y3.b();
            case 2:
                return yh_2.a();
            case 3:
                return z5_2.d();
            case 4:
                return z5_2.b();
            case 5:
                return z5_2.C();
            case 6:
                return z5_2.c();
            case 7:
                return z5_2.a();
            case 8:
                return z5_2.D();
            case 9:
                return new DefaultProvider();
            case 10:
                return LoggerFactory.getLogger("io.ktor.client.plugins.SaveBody");
            // nextInt with bound 2147418112 yields 0 through 2147418111, so adding 65536 gives
            // results from 65536 up to 2147483647 without overflowing and never below 65536.
            case 11:
                // random value in [65536, Integer.MAX_VALUE)
                return RandomSource.defaultRandom.nextInt(2147418112) + 65536;
            case 12:
                try {
                    // Looks up the hidden InputMethodManager fields mServedView, mNextServedView
                    // and mH and makes them accessible. If any of them is absent on the running
                    // platform, the NoSuchFieldException leads to the no-op cleaner instead. The
                    // constructor takes mH first, then the served and next-served fields.
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    return new ReflectiveImmCleaner(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException unused) {
                    return NoOpImmCleaner.INSTANCE;
                }
            case 13:
                // Selectors 13 to 17 return each serializer class's static descriptor, so every
                // call with the same selector yields the same instance.
                return PrimitiveSerializer.descriptor;
            case 14:
                return WeeklySleepFragment.descriptor;
            case 15:
                return LiteralSerializer.descriptor;
            case 16:
                return JsonObjectSerializer.descriptor;
            case 17:
                return ArraySerializer.descriptor;
            case 18:
                m2_2 defaultLocal = LocalHolders.defaultLocal;
                return null;
            case 19:
                // Raised whenever this default is evaluated, so reading the saved-state registry
                // owner local without a provider fails with IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 20:
                return new org.bidon.amazon.com6_2();
            case 21:
                return new SdkInfo();
            case 22:
                return com.applovin.impl.Com1_2.synchronized_();
            case 23:
                // Arguments 0 and 10 with the DROP_OLDEST policy: when the buffer is full, the
                // oldest value is discarded instead of suspending the sender.
                return kotlinx.coroutines.flow.lpt5.throws_(0, 10, kotlinx.coroutines.channels.Com1_2.DROP_OLDEST);
            case 24:
                return new org.bidon.ironsource.impl.c_2();
            case 25:
                return BidonSdk.throws_();
            case 26:
                return AdEventFlowImpl.throws_();
            case 27:
                return BannerManager.super_();
            case 28:
                return BannerManager.extends_();
            default:
                return BannerView.import_();
        }
    }
}
