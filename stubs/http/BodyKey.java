/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package http;

import attrs.AttrKey;

/** The attribute key a request keeps its body's type under. */
public final class BodyKey {
    public static final AttrKey INSTANCE = new AttrKey("BodyTypeAttributeKey", null);

    private BodyKey() {
    }
}
