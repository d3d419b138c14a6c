// Stand-in for a bundled Compose UI internal (machine-made name); called members only.
// ads.model.Layout2 keeps one as its alignment; no member of it is called there.
package androidx.compose.ui.semantics;

public class com7 {
    /** The value it carries (a creative's content, a view model provider); read by its holders. */
    public Object final_;
    /** As a creative's style (AdCreative.style): its opacity, null when the style sets none (opaque). */
    public Float opacity;

    /** Whether its posted step has run. */
    public boolean released;

    /** Its posted step (RunnableTask kind 14, posted by nothing in the app): marks it run. */
    public void break_() {
        released = true;
    }
}
