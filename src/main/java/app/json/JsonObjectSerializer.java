/*
 * Reads and writes a JSON object as a map from strings to JSON elements. In both directions the
 * decoder or encoder first goes to a ViewFinder check, then a MapSerializer is built with string
 * keys, JsonElementSerializer values and flag 1. Deserializing wraps the decoded map in
 * kotlinx.serialization.json.com3_2. Serializing casts the value to that same type, so any other
 * type fails with ClassCastException and null fails with NullPointerException.
 */
package app.json;

import app.ads2.ViewFinder;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.internal.MapSerializer;
import serial.internal.StringSerializer;

public final class JsonObjectSerializer implements KSerializer {

    public static final JsonObjectSerializer INSTANCE;
    public static final JsonObjectDescriptor descriptor;

    static {
        INSTANCE = new JsonObjectSerializer();
        descriptor = JsonObjectDescriptor.INSTANCE;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ViewFinder.checkDecoder(decoder);
        Map map = (Map) new MapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE, 1).deserialize(decoder);
        return new kotlinx.serialization.json.com3_2(map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        kotlinx.serialization.json.com3_2 jsonObject = (kotlinx.serialization.json.com3_2) obj;
        jsonObject.getClass();
        ViewFinder.checkEncoder(encoder);
        new MapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE, 1).serialize(encoder, jsonObject);
    }
}
