/* Stand-in for a bundled library interface that AdResponseUtils implements (in no file); called members only. */
package app.common2;

/** A component that answers a yes/no state and is told when a binding listener is attached. */
public interface UnitCompat {
    boolean default_();

    void onBind(BindingListener listener);
}
