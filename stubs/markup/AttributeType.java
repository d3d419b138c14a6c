/* Stand-in for the bundled SVG parser's attribute table (named so in the tree); called members only. */
package markup;

/** The kinds of SVG attribute; the stand-in knows none, so every name is UNSUPPORTED. */
public enum AttributeType {
    UNSUPPORTED;

    public static AttributeType fromName(String name) {
        return UNSUPPORTED;
    }
}
