// Stand-in for Compose's modifier-local key under its machine-made name: ViewUtils2's abstract
// getValue/contains take one; no member of it is called.
package androidx.compose.ui.modifier;

public abstract class com7 {
}
