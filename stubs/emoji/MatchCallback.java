/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emoji;

/** Hears each emoji the processor matches; false stops the matching. */
public interface MatchCallback {
    boolean onMatch(CharSequence text, int start, int end, EmojiData data);

    Object getResult();
}
