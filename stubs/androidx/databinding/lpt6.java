// Stand-in: the machine-made name under which most binding classes extend ViewDataBinding.
package androidx.databinding;

import android.view.View;

import java.lang.ref.ReferenceQueue;

public abstract class lpt6 extends ViewDataBinding {
    /** The queue the bindings' weak listeners (lpt9_2) are put on once what they observed is gone. */
    public static final ReferenceQueue<Object> o = new ReferenceQueue<>();

    /** Runs a binding's pending bindings once its root view is attached again. */
    public static final View.OnAttachStateChangeListener p = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewDataBinding binding = getBinding(v);
            if (binding != null) {
                binding.executePendingBindings();
            }
            v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    /** A rebind is posted and has not run yet. */
    public boolean b;

    protected lpt6(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
