package ads4;

import com.google.protobuf.ListValue;
import com.google.protobuf.NullValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import io.bidmachine.TrackEventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Tracking payload helpers: plain values turned into protobuf values for the tracking events.
 */
public final class TrackingUtils {

    private TrackingUtils() {
    }

    /**
     * The protobuf value for a string, number, boolean, map (string keys) or collection; null for
     * anything else.
     */
    public static Value.Builder toValueBuilder(Object value) {
        if (value == null) {
            return Value.newBuilder().setNullValue(NullValue.NULL_VALUE);
        }
        if (value instanceof String) {
            return Value.newBuilder().setStringValue((String) value);
        }
        if (value instanceof Number) {
            return Value.newBuilder().setNumberValue(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return Value.newBuilder().setBoolValue((Boolean) value);
        }
        if (value instanceof Map) {
            Struct.Builder struct = Struct.newBuilder();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Value.Builder item = toValueBuilder(entry.getValue());
                if (item != null) {
                    struct.putFields(String.valueOf(entry.getKey()), item.build());
                }
            }
            return Value.newBuilder().setStructValue(struct);
        }
        if (value instanceof Collection) {
            ListValue.Builder list = ListValue.newBuilder();
            for (Object element : (Collection<?>) value) {
                Value.Builder item = toValueBuilder(element);
                if (item != null) {
                    list.addValues(item.build());
                }
            }
            return Value.newBuilder().setListValue(list);
        }
        return null;
    }

    /**
     * The protobuf struct for a map's entries (keys as strings); null for an empty map, so no
     * extras are sent.
     */
    public static Struct.Builder toStructBuilder(Map<?, ?> map) {
        if (map.isEmpty()) {
            return null;
        }
        Struct.Builder struct = Struct.newBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Value.Builder item = toValueBuilder(entry.getValue());
            if (item != null) {
                struct.putFields(String.valueOf(entry.getKey()), item.build());
            }
        }
        return struct;
    }

    /** The instant given in milliseconds since the epoch as a protobuf Timestamp. */
    public static com.google.protobuf.Timestamp toTimestamp(long millis) {
        return com.google.protobuf.Timestamp.newBuilder()
                .setSeconds(Math.floorDiv(millis, 1000L))
                .setNanos((int) Math.floorMod(millis, 1000L) * 1_000_000)
                .build();
    }

    /** Adds url to the event's tracking list (made on first use); an empty or missing url is skipped. */
    public static void addTrackingUrl(EnumMap<TrackEventType, List<String>> events, TrackEventType type, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        List<String> urls = events.get(type);
        if (urls == null) {
            urls = new ArrayList<>();
            events.put(type, urls);
        }
        urls.add(url);
    }

    /**
     * The BidMachine extension a bid's ad carries, or null when it carries none; the ad message the
     * app holds has no extensions (no bid arrives), so it is always none.
     */
    public static io.bidmachine.protobuf.AdExtension extractAdExtension(com.ralrero.protobuf.adcom.Ad ad) {
        return null;
    }
}
