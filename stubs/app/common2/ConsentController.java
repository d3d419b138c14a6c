/* Stand-in for a bundled library result that AdResponseUtils.track hands back (in no file); called members only. */
package app.common2;

/** The result track gives: nothing tracked. */
public final class ConsentController extends ValidationResult {
    public ConsentController() {
    }
}
