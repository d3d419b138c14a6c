/*
 * Implements dispose for several cleanup cases behind one m_2 type. classId picks the branch, and
 * first and second hold the two objects whose registration that branch undoes. The branches remove
 * one of a ComposeHolder's callbacks, remove items from an f0_2's collections, release a counted
 * attach on a view, unregister component callbacks from the application context, or remove a
 * lifecycle observer. Each instance runs its branch again if dispose is called twice.
 */
package app.lazy.providers;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.core.f0_2;
import androidx.compose.animation.core.v_2;
import androidx.compose.animation.core.w;
import androidx.compose.animation.core.y_2;
import androidx.compose.foundation.layout.g0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.platform.o0_2;
import androidx.compose.ui.platform.q0_2;
import androidx.core.view.a0;
import androidx.core.view.r_2;
import androidx.lifecycle.l;

import java.util.WeakHashMap;

import app.handlers.DispatcherSource;

import app.callbacks2.MultiHandler;

public final class DisposableHandler implements m_2 {
    public final int classId;
    public final Object first;
    public final Object second;

    public DisposableHandler(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.compose.runtime.m_2
    public final void dispose() {
        switch (this.classId) {
            // primary is checked first, so when both sides are set only state is removed; when
            // neither is set it fails with "Unreachable".
            case 0:
                DispatcherSource source = (DispatcherSource) this.first;
                ComposeHolder holder = (ComposeHolder) this.second;
                if (source.primary != null) {
                    holder.state.remove();
                } else if (source.secondary != null) {
                    holder.handler.remove();
                } else {
                    MultiHandler.fail("Unreachable");
                }
                return;
            case 1:
                f0_2 transition = (f0_2) this.first;
                f0_2 lifecycleObserver = (f0_2) this.second;
                transition.private__2.remove(lifecycleObserver);
                return;
            case 2:
                f0_2 transition2 = (f0_2) this.first;
                w state = (w) this.second;
                // The item to remove is read from the state's current value; when that value is
                // null, nothing is removed.
                v_2 value = (v_2) state.default_.getValue();
                if (value != null) {
                    y_2 item = value.final_;
                    transition2.package__2.remove(item);
                    return;
                }
                return;
            case 3:
                f0_2 transition3 = (f0_2) this.first;
                y_2 item2 = (y_2) this.second;
                transition3.package__2.remove(item2);
                return;
            case 4:
                // instanceof_ counts users of the holder, and teardown happens only when it drops
                // to zero. Two disposables sharing one holder take it from 2 to 1, leaving the
                // view untouched, and then to 0. At zero, the r_2 and a0 registrations on the view
                // are set to null and the attach-state listener is removed.
                g0_2 insetsHolder = (g0_2) this.first;
                View view = (View) this.second;
                int i = insetsHolder.instanceof_ - 1;
                insetsHolder.instanceof_ = i;
                if (i == 0) {
                    WeakHashMap weakHashMap = a0.throws_;
                    r_2.interface_(view, null);
                    a0.synchronized_(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.synchronized_);
                    return;
                }
                return;
            case 5:
                ((Context) this.first).getApplicationContext().unregisterComponentCallbacks((o0_2) this.second);
                return;
            case 6:
                ((Context) this.first).getApplicationContext().unregisterComponentCallbacks((q0_2) this.second);
                return;
            case 7:
                ((l) this.first).getLifecycle().removeObserver((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.com7) this.second);
                return;
            default:
                ((l) this.first).getLifecycle().removeObserver((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.com7) this.second);
                return;
        }
    }
}
