// Stand-in for the minified Kotlin charset constants (kotlin.text.Charsets) that the project reads under
// this short name; each member is the real constant.
package th;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class Com1_2 {
    private Com1_2() {
    }

    /** Charsets.UTF_8. */
    public static final Charset throws_ = Charsets.UTF_8;
}
