/*
 * Adapter that forwards three callback shapes to one vm0 delegate. The two-argument a and invoke
 * cast their object to oc2 first, so any other type throws ClassCastException. throws_ passes its
 * result straight to b.
 */
package app.callbacks2;

import yads.oc2;
import yads.pu0;
import yads.vm0;
import yads.xd1;
import yads.yd1;
import yads.ym0;
import yads.zm0;

public final class DelegatingHandler implements yd1, zm0, xd1 {
    public final vm0 delegate;

    public DelegatingHandler(vm0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(Object obj, pu0 extra) {
        this.delegate.a((oc2) obj, extra);
    }

    @Override
    public final void invoke(Object obj) {
        this.delegate.c((oc2) obj);
    }

    public final void throws_(ym0 result) {
        this.delegate.b(result);
    }
}
