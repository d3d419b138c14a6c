/* Stand-in for a bundled kotlinx.serialization internal renamed into the tree (an object's serializer, ChartFactoryFunction kind 3); called members only. */
package app.serial;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PulseRecord {
    /** The annotations the object's descriptor carries. */
    public final List<Annotation> annotations;

    public PulseRecord(List<Annotation> annotations) {
        this.annotations = annotations;
    }
}
