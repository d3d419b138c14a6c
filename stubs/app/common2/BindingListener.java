/* Stand-in for a bundled library listener type that AdResponseUtils.onBind takes (in no file); called members only. */
package app.common2;

/** A listener attached to a component (no member is called). */
public interface BindingListener {
}
