/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emoji;

import android.util.SparseArray;

/** A node of the emoji trie: its children by code point, and the emoji that ends here (null when none). */
public final class TrieNode {
    public SparseArray<TrieNode> children;
    public EmojiData data;
}
