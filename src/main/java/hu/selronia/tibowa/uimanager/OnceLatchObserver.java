/*
 * Observes a Boolean LiveData for an lpt1 owner, whose d field is cast to a weak reference to an
 * AdFragment and whose f field to a CountDownLatch. The latch is released on a true value while
 * the fragment is still reachable.
 */
package hu.selronia.tibowa.uimanager;

import androidx.lifecycle.Observer;
import androidx.media3.exoplayer.lpt1;

import hu.selronia.tibowa.ui.AdFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public final class OnceLatchObserver implements Observer {

    public final lpt1 owner;

    public OnceLatchObserver(lpt1 owner) {
        this.owner = owner;
    }

    // Once the value turns true, stops observing and releases the latch.
    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        lpt1 owner = this.owner;
        Reference reference = (WeakReference) owner.d;
        // A cleared or null reference leaves the observer registered and the latch untouched.
        if (value && reference != null && reference.get() != null) {
            ((AdFragment) reference.get()).adLiveData.removeObserver(this);
            ((CountDownLatch) owner.f).countDown();
        }
    }
}
