/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emoji;

/** Where the emoji matcher stands in the trie: state 1 idle, 2 collecting a chain. */
public final class MatchState {
    private final TrieNode root;
    public TrieNode node;
    public TrieNode matchedNode;
    public int state = 1;
    public int matchCount;
    public int lastCodePoint;

    public MatchState(TrieNode root) {
        this.root = root;
        this.node = root;
    }

    public void reset() {
        state = 1;
        node = root;
        matchCount = 0;
    }

    /** True when the chain ended in the emoji-style selector (U+FE0F). */
    public boolean isEmojiStyle() {
        return lastCodePoint == 65039;
    }
}
