/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emoji;

/** Marks the emoji that spans the whole excluded sequence as excluded (flag 4). */
public final class MarkCallback implements MatchCallback {
    private final String sequence;

    public MarkCallback(String sequence, int kind) {
        this.sequence = sequence;
    }

    @Override
    public boolean onMatch(CharSequence text, int start, int end, EmojiData data) {
        if (start == 0 && end == sequence.length()) {
            data.flags |= 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return null;
    }
}
