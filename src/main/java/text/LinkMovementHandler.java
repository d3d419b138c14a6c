package text;

import android.text.method.LinkMovementMethod;

/**
 * The movement method that lets links in a text view be tapped; one instance, made on first use
 * by the screens that show linked text and shared by their text views.
 */
public class LinkMovementHandler extends LinkMovementMethod {
    public static LinkMovementHandler instance;
}
