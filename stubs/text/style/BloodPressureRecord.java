/* Stand-in for a bundled Compose text internal (a link's click action, named so in the tree); called members only. */
package text.style;

/** The action that a clickable span carries. */
public final class BloodPressureRecord {
}
