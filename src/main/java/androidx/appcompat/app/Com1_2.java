package androidx.appcompat.app;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The app's outlined helpers filed under this name: else_ makes a snackbar with a string resource,
 * for_ is the coroutine intrinsic that intercepts a continuation (for a cancellable wait).
 */
public final class Com1_2 {
    private Com1_2() {
    }

    public static Snackbar else_(View view, int textResId, int duration) {
        return Snackbar.make(view, textResId, duration);
    }

    public static Continuation for_(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** The unsigned number held in length bytes of bytes from offset, most significant first when bigEndian. */
    public static int interface_(byte[] bytes, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + (bigEndian ? i : length - 1 - i)] & 0xff;
            value = (value << 8) | b;
        }
        return value;
    }

    /** A snackbar with the given text (the messages that carry a name or a count). */
    public static Snackbar goto_(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    /** A long snackbar with a string resource (the messages looked up by name). */
    public static Snackbar a(int textResId, View view) {
        return Snackbar.make(view, textResId, Snackbar.LENGTH_LONG);
    }
}
