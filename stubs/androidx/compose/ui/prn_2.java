/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui;

import java.util.ArrayList;
import java.util.List;

/** A modifier: a list of elements; super_ gives this one followed by the other. */
public class prn_2 {
    public final List<Object> elements;

    public prn_2(List<Object> elements) {
        this.elements = elements;
    }

    public prn_2 super_(prn_2 other) {
        List<Object> all = new ArrayList<>(elements);
        all.addAll(other.elements);
        return new prn_2(all);
    }

    /** This modifier with one more element. */
    public prn_2 with(Object element) {
        List<Object> all = new ArrayList<>(elements);
        all.add(element);
        return new prn_2(all);
    }
}
