/* Stand-in for a bundled Room internal (machine-made name); called members only.
 * The body of a transaction: a suspending function given its continuation. */
package androidx.room;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface e0_2 extends Function1<Continuation<Object>, Object> {
}
