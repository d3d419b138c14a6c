// Stand-in: ViewStubProxy under its usual name; the runtime's proxy is lpt8_2.
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy extends lpt8_2 {

    public ViewStubProxy(ViewStub viewStub) {
        super(viewStub);
    }
}
