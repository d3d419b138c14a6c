// Stand-in: the machine-made name under which most binding classes extend ViewDataBinding.
package androidx.databinding;

import android.view.View;

public abstract class lpt6 extends ViewDataBinding {

    protected lpt6(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
