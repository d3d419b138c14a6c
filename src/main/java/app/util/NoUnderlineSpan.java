/*
 * A character style that leaves the text paint unchanged.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineSpan extends CharacterStyle
{
    @Override
    public final void updateDrawState(TextPaint tp) {
    }
}
