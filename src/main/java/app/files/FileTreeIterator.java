/*
 * Walks a file tree depth-first using a stack of FileNodes. Each step peeks the top node and asks
 * it for its next file. A null answer pops the node. A subdirectory gets a new node pushed in the
 * walk's direction, and that node returns the directory in its turn. The loop stops on a plain
 * file or on a node's own file. The start decides the first node: a directory node, a
 * SingleFileNode for a file, or immediate completion if it is neither.
 */
package app.files;

import app.util3.ExceptionThrower;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

public final class FileTreeIterator extends kotlin.collections.AbstractIterator {
    public final WalkSequence walk;
    public final ArrayDeque stack;

    @Override
    public void computeNext() {
        File next;
        // Descend into directories until a node yields a file or the stack is empty.
        while (true) {
            ArrayDeque deque = stack;
            FileNode node = (FileNode) deque.peek();
            if (node == null) {
                next = null;
                break;
            } else {
                next = node.nextFile();
                if (next == null) {
                    deque.pop();
                } else if (next.equals(node.file) || !next.isDirectory() || deque.size() >= Integer.MAX_VALUE) {
                    break;
                } else {
                    // A child directory is not emitted here. Its node emits it, first for TOP_DOWN
                    // and last for BOTTOM_UP.
                    deque.push(nodeFor(next));
                }
            }
        }
        if (next != null) {
            setNext(next);
        } else {
            done();
        }
    }

    public final DirNode nodeFor(File file) {
        // walk.action holds the WalkDirection. Ordinal 0 is TOP_DOWN and ordinal 1 is BOTTOM_UP.
        WalkDirection direction = (WalkDirection) walk.action;
        int i = direction.ordinal();
        switch (i) {
            case 0:
                return new TopDownDirNode(Objects.requireNonNull(file));
            default:
                switch (i) {
                    case 1:
                        return new BottomUpDirNode(Objects.requireNonNull(file));
                    default:
                        ExceptionThrower.throwNoWhenBranch();
                        return null;
                }
        }
    }

    public FileTreeIterator(WalkSequence walk) {
        stack = new ArrayDeque();
        this.walk = walk;
        File source = (File) walk.source;
        if (source.isDirectory()) {
            stack.push(nodeFor(source));
        } else if (source.isFile()) {
            stack.push(new SingleFileNode(Objects.requireNonNull(source)));
        } else {
            done();
        }
    }
}
