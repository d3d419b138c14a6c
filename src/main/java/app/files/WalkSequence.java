/*
 * Covers four sequence kinds in one class, chosen by constructor. Kind 0 walks files from source
 * in the direction held in action. Kind 1 hands itself to GeneratorIterator. Kind 2 returns a
 * sorted copy. Kind 3 maps source through action. source and action are untyped and are cast in
 * iterator() to suit kind, so kind and constructor must match.
 */
package app.files;

import app.sequences.GeneratorIterator;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class WalkSequence implements kotlin.sequences.Sequence {
    // 0: file tree walk, 1: generator, 2: sorted copy, otherwise transforming
    public final int kind;
    public final Object source;
    public final Object action;

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Each call builds a fresh FileTreeIterator, so the walk restarts from source
                // every time.
                return new FileTreeIterator(this);
            case 1:
                return new GeneratorIterator(this);
            case 2:
                kotlin.sequences.Sequence responses = (kotlin.sequences.Sequence) source;
                // Kind 2 copies every response into a new list and hands that copy to sortWith with
                // action, so source is not reordered. The copy is redone on each iterator() call.
                ArrayList arr = new ArrayList();
                for (Iterator iterator = responses.iterator(); iterator.hasNext();) {
                    Object s = iterator.next();
                    arr.add(s);
                }
                CollectionsKt.sortWith(arr, (Comparator) action);
                return arr.iterator();
            default:
                // Kotlin's map is lazy: action runs on each element only as the iterator reads it.
                return SequencesKt.map((kotlin.sequences.Sequence) source, (Function1) action).iterator();
        }
    }

    public WalkSequence(File start, WalkDirection direction) {
        this.kind = 0;

        start.getClass();
        direction.getClass();

        this.source = start;
        this.action = direction;
    }

    /**
     * Only nextOperator is checked for null. nextFunction is stored as given.
     */
    public WalkSequence(Function0 nextFunction, Function1 nextOperator) {
        this.kind = 1;

        nextOperator.getClass();

        this.source = nextFunction;
        this.action = nextOperator;
    }

    public WalkSequence(kotlin.sequences.Sequence sequence, Function1 transformer) {
        this.kind = 3;

        sequence.getClass();
        transformer.getClass();

        this.source = sequence;
        this.action = transformer;
    }

    /**
     * Neither argument is checked here. A null would surface only when iterator() runs.
     */
    public WalkSequence(kotlin.sequences.Sequence s, Comparator sort) {
        this.kind = 2;

        this.source = s;
        this.action = sort;
    }
}
