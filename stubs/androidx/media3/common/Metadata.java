/* Stand-in for Media3's timed metadata (Metadata): its entries. */
package androidx.media3.common;

import java.util.ArrayList;
import java.util.List;

public final class Metadata {
    public final List<Object> entries = new ArrayList<>();
}
