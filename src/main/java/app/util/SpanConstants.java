/*
 * Holds one shared NoUnderlineSpan instance for reuse.
 */
package app.util;

public abstract class SpanConstants
{
    public static final NoUnderlineSpan noUnderline = new NoUnderlineSpan();
}
