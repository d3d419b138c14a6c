/* Stand-in for a bundled emoji2 internal (its emoji span, named so in the tree); called members only. */
package emoji;

public final class GlyphSpan {
    public final EmojiData data;

    public GlyphSpan(EmojiData data) {
        this.data = data;
    }
}
