/* Stand-in for a bundled library result type that AdResponseUtils.track returns (in no file); called members only. */
package app.common2;

/** The result of a tracking call (no member is read). */
public class ValidationResult {
}
