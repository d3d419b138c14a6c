/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An applier: applies the composition's node changes to a node tree. */
public interface com3_2<N> {
    /** Goes down into the node. */
    void catch_(N node);

    /** Goes back up to the parent. */
    void class_();

    void break_(int index, N node);

    void synchronized_(int index, N node);

    void throw_(int index, int count);

    void interface_(int from, int to, int count);

    void import_(Object value, Function2<Object, Object, Unit> block);

    /** The current node is reused. */
    void continue_();
}
