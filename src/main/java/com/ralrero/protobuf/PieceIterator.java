/*
 * Walks the leaves of a rope in order, using a stack of rope nodes. The constructor follows
 * throws_ children down from the root, pushing each node, and stops at the first leaf. Each next
 * call returns the current leaf, then pops a node, takes its default_ child and descends that
 * child's throws_ chain, repeating this until it reaches a non-empty leaf or the stack runs out.
 * The first leaf is returned even if it is empty.
 */
package com.ralrero.protobuf;

import util.IteratorErrors;

import java.util.ArrayDeque;
import java.util.Iterator;

/** Iterates over the leaf pieces of a rope, skipping empty pieces after the first one. */
public final class PieceIterator implements Iterator {
    public final ArrayDeque stack;
    public ByteString.LeafByteString current;

    public PieceIterator(ByteString rope) {
        if (rope instanceof RopeByteString) {
            RopeByteString ropeByteString = (RopeByteString) rope;
            // The initial capacity is set from the tree depth.
            this.stack = new ArrayDeque(ropeByteString.getTreeDepth());
            this.stack.push(ropeByteString);
            ByteString left = RopeByteString.throws_(ropeByteString);
            while (left instanceof RopeByteString) {
                RopeByteString ropeByteString2 = (RopeByteString) left;
                this.stack.push(ropeByteString2);
                left = RopeByteString.throws_(ropeByteString2);
            }
            this.current = (ByteString.LeafByteString) left;
        } else {
            // A value that is not a rope is a single leaf, so there is no stack, and the iteration
            // ends after one element.
            this.stack = null;
            this.current = (ByteString.LeafByteString) rope;
        }
    }

    @Override
    public final ByteString.LeafByteString next() {
        ByteString.LeafByteString right;
        ByteString.LeafByteString result = this.current;
        if (result != null) {
            do {
                // An empty or missing stack means there are no more leaves, so current becomes
                // null and hasNext turns false.
                if (this.stack == null || this.stack.isEmpty()) {
                    right = null;
                    break;
                }
                ByteString left = RopeByteString.default_((RopeByteString) this.stack.pop());
                while (left instanceof RopeByteString) {
                    RopeByteString ropeByteString = (RopeByteString) left;
                    this.stack.push(ropeByteString);
                    left = RopeByteString.throws_(ropeByteString);
                }
                right = (ByteString.LeafByteString) left;
            } while (right.isEmpty());
            this.current = right;
            return result;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
