/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

import android.view.ViewGroup;

/** A component of a rendered ad: attached to its parent (a), shown (d), hidden (f), clicked (m), its name. */
public interface Com1_2 {
    void a(ViewGroup parent);

    void d();

    void f();

    void o();

    void m();

    String package__2();
}
