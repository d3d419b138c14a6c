/*
 * Forwards each a(source, data) call unchanged to the wrapped vl1, so it can be used wherever an
 * ll1 is expected.
 */
package app.callbacks2;

import yads.f43;
import yads.ll1;
import yads.ml1;
import yads.vl1;

public final class DelegatingListener implements ll1 {
    public final vl1 delegate;

    public DelegatingListener(vl1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(ml1 source, f43 data) {
        this.delegate.a(source, data);
    }
}
