// Stand-in for a minified Kotlin text function (StringsKt) that the project calls under this short name;
// hands over to the real function.
package th;

import kotlin.text.StringsKt;

public final class lpt8_2 {
    private lpt8_2() {
    }

    /** toDoubleOrNull(): the number the text spells, or null. */
    public static Double A(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
