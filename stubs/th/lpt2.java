// Stand-in for the minified Kotlin text functions (StringsKt) that the project calls under this
// short name; each member hands over to the real function.
package th;

import kotlin.text.StringsKt;

public final class lpt2 {
    private lpt2() {
    }

    public static boolean a0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
