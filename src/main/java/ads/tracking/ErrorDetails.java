/*
 * Collects per-event extras for tracking: errorCode, which TrackingBase sends as the SDKEvent
 * network field; a price; and a protobuf Struct of custom params filled by addCustomParams.
 */
package ads.tracking;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import ads4.TrackingUtils;

import java.util.Map;
import java.util.Set;

public final class ErrorDetails {

    public String errorCode;
    public Double price;
    public Struct.Builder customParams;

    /**
     * Creates the Struct builder even when the map is null, so the builder is non-null after any
     * call. Null values, and values that TrackingUtils returns no builder for, are skipped. A
     * repeated key replaces the earlier field, and keys must be Strings. For example, a map with
     * "b" mapped to null adds no "b" field.
     */
    public final void addCustomParams(Map customParams) {
        if (this.customParams == null) {
            this.customParams = Struct.newBuilder();
        }
        if (customParams != null) {
            for (Map.Entry entry : (Set<Map.Entry>) customParams.entrySet()) {
                Value protoValue = null;
                Object value = entry.getValue();
                if (value != null) {
                    if (value instanceof Value) {
                        protoValue = (Value) value;
                    } else if (value instanceof Value.Builder) {
                        protoValue = ((Value.Builder) value).build();
                    } else {
                        Value.Builder valueBuilder = TrackingUtils.toValueBuilder(value);
                        if (valueBuilder != null) {
                            protoValue = valueBuilder.build();
                        }
                    }
                }
                if (protoValue != null) {
                    this.customParams.putFields((String) entry.getKey(), protoValue);
                }
            }
        }
    }

}
