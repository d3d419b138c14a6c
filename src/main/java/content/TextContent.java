/*
 * Holds a string as an activity record tagged with its own fixed type integer.
 */
package content;

public final class TextContent implements ActivityRecord {

    public final String text;

    public TextContent(String str) {
        this.text = str;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
