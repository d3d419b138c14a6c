/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

import androidx.collection.o_2;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A recomposer: default_ is its lock, synchronized_ its state, while_ the snapshot invalidations,
 * extends_ its effect job, finally_ the close cause, transient_ the work continuation.
 */
public class g1_2 {
    public final Object default_ = new Object();
    public final MutableStateFlow<a1_2> synchronized_ = StateFlowKt.MutableStateFlow(a1_2.Inactive);
    public final o_2 while_ = new o_2();
    public Job extends_;
    public Throwable finally_;
    public kotlinx.coroutines.CancellableContinuationImpl<Unit> transient_;

    /**
     * Derives the state under the lock; with pending invalidations in the Idle state the state
     * becomes PendingWork and the waiting continuation (if any) is handed back to resume.
     */
    public kotlinx.coroutines.CancellableContinuationImpl<Unit> public__2() {
        a1_2 state = synchronized_.getValue();
        if (state.compareTo(a1_2.ShuttingDown) <= 0) {
            transient_ = null;
            return null;
        }
        if (while_.size() > 0 && state.compareTo(a1_2.Idle) >= 0) {
            synchronized_.setValue(a1_2.PendingWork);
            kotlinx.coroutines.CancellableContinuationImpl<Unit> waiting = transient_;
            transient_ = null;
            return waiting;
        }
        return null;
    }
}
