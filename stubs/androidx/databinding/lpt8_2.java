// Stand-in for the data-binding runtime's ViewStubProxy, under the machine-made name the binding
// classes use (ViewStubProxy is a subclass). Fields: throws_ the stub (null once inflated), extends_ the
// inflated root, binding the inflated layout's binding (default_ the same, when it is an lpt6), finally_ the binding that holds this proxy.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class lpt8_2 {

    public ViewStub throws_;
    public View extends_;
    public lpt6 default_;
    public ViewDataBinding binding;
    public ViewDataBinding finally_;

    private final ViewStub.OnInflateListener proxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            extends_ = inflated;
            Object component = finally_ != null ? finally_.mBindingComponent : null;
            binding = DataBindingUtil.bind(inflated, stub.getLayoutResource(), component);
            default_ = binding instanceof lpt6 ? (lpt6) binding : null;
            throws_ = null;
            if (finally_ != null) {
                finally_.invalidateAll();
                finally_.executePendingBindings();
            }
        }
    };

    public lpt8_2(ViewStub viewStub) {
        this.throws_ = viewStub;
        viewStub.setOnInflateListener(proxyListener);
    }

    /** isInflated. */
    public boolean throws_() {
        return extends_ != null;
    }

    public boolean isInflated() {
        return throws_();
    }

    public View getRoot() {
        return extends_;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public ViewStub getViewStub() {
        return throws_;
    }
}
