/* Stand-in for the bundled kotlinx-serialization JSON object under its machine-made name: a read-only map of its entries. */
package kotlinx.serialization.json;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class com3_2 extends AbstractMap<String, Object> {
    public final Map<String, Object> content;

    public com3_2(Map<String, Object> content) {
        this.content = Collections.unmodifiableMap(content);
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return content.entrySet();
    }
}
