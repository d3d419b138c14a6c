/* Stand-in for the minified Kotlin empty list object (final_) that the helpers read under this name. */
package kotlin.collections;

import java.util.Collections;
import java.util.List;

public final class con_2 {
    private con_2() {
    }

    public static final List final_ = Collections.emptyList();
}
