package text;

import android.text.method.LinkMovementMethod;

/**
 * The movement method that makes links in a text view follow taps; one shared instance, created
 * by its first user.
 */
public final class RequestType extends LinkMovementMethod {
    public static RequestType instance;
}
