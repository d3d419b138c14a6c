/*
 * Holds fixed references to a raw span list with flags, a color and a text string, passed around
 * as an AppHolder.
 */
package app.ui;

import java.util.ArrayList;

public final class TextSpanGroup implements AppHolder {
    public final ArrayList spans;
    public final int flags;
    public final int color;
    public final String text;

    public TextSpanGroup(ArrayList spans, int flags, int color, String text) {
        this.spans = spans;
        this.flags = flags;
        this.color = color;
        this.text = text;
    }
}
