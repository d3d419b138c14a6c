/* Stand-in for the minified Kotlin empty map object (final_) that the holders read under this name. */
package kotlin.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class a_2 extends AbstractMap<Object, Object> {
    private a_2() {
    }

    public static final a_2 final_ = new a_2();

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
