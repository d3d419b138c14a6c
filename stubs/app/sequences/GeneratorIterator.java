/* Stand-in for the Kotlin standard library's generator-sequence iterator (renamed in the tree); called members only. */
package app.sequences;

import app.files.WalkSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Walks a generator sequence: the first item from the sequence's source, each next one from its action; null ends it. */
public final class GeneratorIterator implements Iterator {
    public final WalkSequence sequence;
    public Object nextItem;
    /** -2: nothing computed yet, -1: the next item is still to compute, 0: ended, 1: nextItem is ready. */
    public int nextState = -2;

    public GeneratorIterator(WalkSequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        nextItem = nextState == -2 ? ((Function0) sequence.source).invoke() : ((Function1) sequence.action).invoke(nextItem);
        nextState = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState < 0) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (nextState < 0) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextState = -1;
        return result;
    }
}
