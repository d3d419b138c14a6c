/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** Which way a layout runs. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
