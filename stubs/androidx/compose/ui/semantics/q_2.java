/* Stand-in for a bundled Compose UI internal (machine-made name); called members only.
 * A merged lambda class; kind 1 is the comparator that app.ads2.TreeSetFactory builds over a two-argument
 * function (the video cache's span order): it compares by what the function returns. Other kinds refuse. */
package androidx.compose.ui.semantics;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class q_2 implements Comparator<Object> {
    private final Object function;
    private final int kind;

    public q_2(Object function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        if (kind != 1) {
            throw new UnsupportedOperationException("q_2 kind " + kind);
        }
        return ((Number) ((Function2<Object, Object, Object>) function).invoke(first, second)).intValue();
    }
}
