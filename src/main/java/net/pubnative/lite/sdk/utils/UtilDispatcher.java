/*
 * Gathers static helpers that build exception messages and throw them, plus checks and casts for
 * telephony and companion-device types. It also holds one class whose instances serve as several
 * callback types at once. The kind chosen at construction decides which labels onConfigureTab
 * applies and whether logError logs or asserts; the proxy, insets, consumer and ID3 callbacks
 * ignore it. Checked exceptions leave through sneakyThrow, so the helpers need no throws clause.
 */
package net.pubnative.lite.sdk.utils;

import android.companion.CompanionDeviceManager;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellSignalStrengthNr;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;
import com.yandex.div.json.ParsingErrorLogger;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import functions.ObjectConsumer;

import net.pubnative.lite.sdk.utils.svgparser.SVGParseException;

import org.bidon.sdk.ads.banner.render.ApplyInsetUseCase;

import mediautil.Id3FramePredicate;

public final class UtilDispatcher implements ProxyUtils.ProxyMethodHandler, TabLayoutMediator.TabConfigurationStrategy, ObjectConsumer, OnApplyWindowInsetsListener, ParsingErrorLogger, Id3FramePredicate {

    public static void throwIOException(String message, Object first, Object second, Object third) {
        // StringBuilder.append(Object) writes null as the text null, so null parts still give a
        // message; e.g. message "bad ", 1, 2, 3 gives "bad 123". The IOException escapes
        // undeclared through sneakyThrow.
        throw sneakyThrow(new IOException(new StringBuilder(message).append(first).append(second).append(third).toString()));
    }

    public static boolean isCellInfoNr(Object object) {
        // instanceof is false for null, so a null object yields false rather than an exception.
        return object instanceof CellInfoNr;
    }

    public static CellIdentityNr asCellIdentityNr(Object object) {
        // The cast helpers return null for a null object and throw ClassCastException for any
        // other wrong type.
        return (CellIdentityNr) object;
    }

    public static CellInfoTdscdma asCellInfoTdscdma(Object object) {
        return (CellInfoTdscdma) object;
    }

    public static CellSignalStrengthNr asCellSignalStrengthNr(Object object) {
        return (CellSignalStrengthNr) object;
    }

    public static void throwIllegalArgument(Object first, Object second, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwException(String message) {
        throw sneakyThrow(new Exception(message));
    }

    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwSvgParseException(String message) {
        throw sneakyThrow(new SVGParseException(message));
    }

    public static boolean isCellInfoTdscdma(Object object) {
        return object instanceof CellInfoTdscdma;
    }

    public static void throwIllegalArgumentWithChar(int character, Object value, String message) {
        // The int is cast to char and appended after the value; e.g. message "bad: ", value "x",
        // 65 gives "bad: xA".
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) character).toString());
    }

    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        // The only helper that declares its checked exception; e.g. stream length 80 and content
        // length 100 give "Content-Length (100) and stream length (80) disagree".
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwInvalidCharacter(int character, Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) character).toString());
    }

    public static CompanionDeviceManager asCompanionDeviceManager(Object object) {
        return (CompanionDeviceManager) object;
    }

    public static void throwUnexpectedCharacter(int character, Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) character).toString());
    }

    public static void throwIllegalCharacter(int character, String message) {
        // Unlike the variants that also take a value, only the character follows the message here.
        throw new IllegalArgumentException(new StringBuilder(message).append((char) character).toString());
    }

    public static void throwIllegalStateWithNumber(int value, String message) {
        // The int is appended as digits, not as a char; 404 after "code " gives "code 404".
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public java.lang.Object handleMethod(java.lang.Object proxy, java.lang.reflect.Method method, java.lang.Object[] args) {
        // Every proxied call is forwarded unchanged, and its result is returned as is.
        return AtomManager.handleProxyMethod(proxy,method,args);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return ApplyInsetUseCase.throws_(v,insets);
    }

    @Override
    public void accept(Object object) {
        // The object must be an ExecutorService or a ClassCastException is thrown; shutdown stops
        // new submissions while tasks already queued still run.
        ExecutorService ex = (ExecutorService) object;
        ex.shutdown();
    }

    // Accepts the frame ids "COMM" and "MLLT"; for major version 2 only the first three characters are compared
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // && binds tighter than ||, so each line is one complete id check, and any other id
        // returns false.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 2 labels four tabs and every other kind labels two; positions past those cases keep
        // whatever text the tab already had.
        switch (this.kind) {

            case 2:
                switch (position) {
                    case 0:
                        tab.setText(2132018301);
                        break;
                    case 1:
                        tab.setText(2132018303);
                        break;
                    case 2:
                        tab.setText(2132018302);
                        break;
                    case 3:
                        tab.setText(2132018304);
                        break;
                }
                break;
            default:
                switch (position) {
                    case 0:
                        tab.setText(2132017423);
                        break;
                    case 1:
                        tab.setText(2132017424);
                        break;
                }
        }
    }

    @Override
    public void logError(Exception exception) {
        // Kind 15 writes to the log and any other kind fails an assertion; either way nothing
        // happens while the matching switch is disabled.
        switch (this.kind) {

            case 15:
                if (Log.isEnabled()) {
                    Log.e("ParsingErrorLogger", "An error occurred during parsing process", exception);
                }
                break;
            default:
                if (Assert.isEnabled()) {
                    Assert.fail(exception.getMessage(), exception);
                }
                break;
        }
    }

    @Override
    public void logTemplateError(Exception exception, String templateId) {
        // The template id is dropped, so template errors are handled exactly like plain parse
        // errors.
        logError(exception);
    }

    /**
     * Set once in the constructor; it changes only the behaviour of onConfigureTab and logError.
     */
    public final int kind;
    public UtilDispatcher(int kind) {
        this.kind=kind;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time. Callers let T be inferred as
        // RuntimeException, so the compiler accepts the checked throwable, and the
        // RuntimeException return type lets them write throw sneakyThrow(...) to end a statement.
        throw (T) thrown;
    }
}
