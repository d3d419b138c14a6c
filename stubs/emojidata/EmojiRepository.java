/* Stand-in for a bundled emoji2 internal (machine-made name); called members only. */
package emojidata;

import emoji.TrieNode;

/** The emoji metadata: the root of the trie of emoji code point sequences. */
public final class EmojiRepository {
    public final TrieNode root = new TrieNode();
}
