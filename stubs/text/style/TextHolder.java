/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.style;

/** The text that was laid out. */
public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
