/* Stand-in for a bundled data binding internal (machine-made name); called members only. */
package androidx.databinding;

import java.lang.ref.WeakReference;

/** A binding's weak listener on an observable: put on lpt6.o when the binding is gone, and then unregistered. */
public class lpt9_2 extends WeakReference<ViewDataBinding> {
    public Object target;

    public lpt9_2(ViewDataBinding binding) {
        super(binding, lpt6.o);
    }

    /** Stops listening: forgets the observable; true if it listened to one. */
    public boolean throws_() {
        boolean listened = target != null;
        target = null;
        return listened;
    }
}
