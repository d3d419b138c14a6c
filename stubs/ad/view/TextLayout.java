package ad.view;

/** Stand-in for the session-replay SDK's text layout view: the line metrics and the text colour that a
 *  masked text view is drawn from. */
public interface TextLayout {
    Integer getForegroundColor();

    int getLineCount2();

    int getLineTop2(int line);

    int getLineBottom2(int line);

    int getLineStart2(int line);

    int getLineVisibleEnd2(int line);

    int getEllipsisCount2(int line);

    float getPrimaryHorizontal2(int line, int offset);
}
