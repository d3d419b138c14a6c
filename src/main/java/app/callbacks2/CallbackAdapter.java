/*
 * Packs many unrelated callback interfaces into one final class. Its single int kind picks the
 * branch that the multi-branch callbacks take, while the single-behaviour callbacks ignore kind
 * and forward straight to a static helper. It also holds static helpers that build a message with
 * StringBuilder and throw, and a reflective lookup of extractor constructors. Instances hold no
 * state except kind, so one instance can be reused wherever its kind fits.
 */
package app.callbacks2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;
import com.google.firebase.appcheck.internal.DefaultAppCheckToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ProtocolException;
import java.util.ConcurrentModificationException;

import javax.net.ssl.X509ExtendedTrustManager;

import x.m_2;
import x.o_2;
import x.p_2;
import yads.d11;
import yads.ix0;
import yads.nq;
import yads.oc2;
import yads.oq;
import yads.pu0;
import yads.r43;
import yads.rk1;
import yads.sc_2;
import yads.su;
import yads.te_2;
import yads.u43;
import yads.ut;
import yads.ut1;
import yads.v43;
import yads.vk1;
import yads.vm0;
import yads.w03;
import yads.wt1;
import yads.wt2;
import yads.ww;
import yads.xa0;
import yads.xd1;
import yads.xz;
import yads.yd1;
import yads.yv0;

public final class CallbackAdapter implements nq, ut, su, OnApplyWindowInsetsListener, xd1, d11, ix0, xz, yd1, TabLayoutMediator.TabConfigurationStrategy, SuccessContinuation, o_2 {
    /**
     * Chooses the branch in findExtractorConstructor, fromBundle and invoke. It is fixed at
     * construction, so an instance always takes the same branch. Values no case matches fall to
     * each switch's default.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The RuntimeException return type exists only so the call can sit after throw. sneakyThrow
     * throws itself, so the checked ProtocolException escapes even though this method declares no
     * throws clause.
     */
    public static void throwProtocolException(String message) {
        throw sneakyThrow(new ProtocolException(message));
    }

    /**
     * Plain cast that throws ClassCastException for any other object; isExtendedTrustManager gives
     * the matching test without throwing.
     */
    public static X509ExtendedTrustManager asExtendedTrustManager(Object o) {
        return (X509ExtendedTrustManager) o;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The message is prefix, subject, package id and cause, in that order. For example, prefix
     * "load failed: ", subject "x", id 7 and cause "io" give "load failed: x, pkg id:7, caused
     * by:io". e becomes the thrown exception's cause.
     */
    public static void throwPackageError(String prefix, Object subject, long packageId, Object cause, Throwable e) {
        String message = new StringBuilder(prefix).append(subject).append(", pkg id:").append(packageId)
                .append(", caused by:").append(cause).toString();
        throw new com.bykv.vk.openvk.preload.geckox.b.b_2(message, e);
    }

    public static void throwIOException(String prefix, Object subject, Throwable e) throws IOException {
        String message = new StringBuilder(prefix).append(subject).toString();
        throw new IOException(message, e);
    }

    public static boolean isExtendedTrustManager(Object o) {
        return o instanceof X509ExtendedTrustManager;
    }

    /**
     * Appends index to whatever the caller already put in builder, so the builder is changed
     * before the throw. A builder holding "index: " with index 5 yields "index: 5".
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The parameter order is the reverse of the message order: ("x", "bad: ") gives "bad: x".
     */
    public static void throwIllegalState(Object subject, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(subject).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Forwards only the start of a transition; isReverse passes through unchanged.
     */
    @Override
    public final void throws_(m_2 listener, p_2 transition, boolean isReverse) {
        listener.onTransitionStart(transition, isReverse);
    }

    @Override
    public void a(Object obj, pu0 extra) {
        xa0.a((te_2) obj, extra);
    }

    @Override
    public boolean a(int first, int second, int third, int fourth, int fifth) {
        return ut1.a(first, second, third, fourth, fifth);
    }

    @Override
    public Object apply(Object obj) {
        return wt1.a((r43) obj);
    }

    /**
     * Wraps the converted token in an already-completed Task so it can serve as a success
     * continuation. obj must be an AppCheckTokenResponse, or the cast throws.
     */
    @Override
    public Task then(Object obj) {
        return Tasks.forResult(DefaultAppCheckToken.constructFromAppCheckTokenResponse((AppCheckTokenResponse) obj));
    }

    /**
     * Kind 24 returns the FLAC extractor's single-int constructor only when
     * FlacLibrary.isAvailable() reports true, and otherwise returns null. Every other kind returns
     * MidiExtractor's no-argument constructor. A class or method that cannot be found surfaces as
     * one of the declared reflective exceptions, not as null.
     */
    public final Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 24:
                // Boolean.TRUE.equals treats a null or non-Boolean result from the static call as
                // unavailable.
                if (Boolean.TRUE.equals(Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    // asSubclass throws ClassCastException if the loaded class is not a vc.lpt1.
                    return Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor").asSubclass(vc.lpt1.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(vc.lpt1.class).getConstructor(new Class[0]);
        }
    }

    /**
     * Picks the static factory that rebuilds the object from the bundle. Kinds 2, 7, 10, 11, 14
     * and 18 each have their own factory, and every other kind uses yv0.a.
     */
    @Override
    public final oq fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                return rk1.a(bundle);
            case 7:
                return u43.a(bundle);
            case 10:
                return v43.a(bundle);
            case 11:
                return vk1.a(bundle);
            case 14:
                return w03.b(bundle);
            case 18:
                return ww.a(bundle);
            default:
                return yv0.a(bundle);
        }
    }

    /**
     * Kind 6 calls onRenderedFirstFrame on the argument directly; any other kind hands it to
     * vm0.b. The argument must be an oc2, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 6:
                ((oc2) obj).onRenderedFirstFrame();
                return;
            default:
                vm0.b((oc2) obj);
                return;
        }
    }

    /**
     * Only position 0 gets a label. Any other position returns early and leaves the tab's text
     * untouched.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int textRes;
        switch (i) {
            case 0:
                textRes = 2132017609;
                break;
            default:
                return;
        }
        tab.setText(textRes);
    }

    @Override
    public final void onInitializationCompleted() {
        wt2.a();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return sc_2.a(view, windowInsetsCompat);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the checked exception propagates without
        // being wrapped. At the call site, T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
