/* Stand-in for a bundled androidx.browser internal (machine-made name); called members only. */
package androidx.browser.customtabs;

public class lpt9_2 {
}
