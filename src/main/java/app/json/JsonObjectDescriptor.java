/*
 * Describes a JSON object to the serialization framework under the serial name
 * kotlinx.serialization.json.JsonObject, taking its structure from a map descriptor with string
 * keys and JSON element values. Element index lookup, element descriptors and element annotations
 * are delegated to that map descriptor. The other answers are fixed: not nullable, not inline, no
 * annotations, no optional elements, two elements named by their index, and
 * SymbolToken.OPEN_BRACKET as the kind. The bare mapDescriptor.getClass() calls only touch the
 * field before the constant is returned.
 */
package app.json;

import io.bidmachine.h0_2;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serial.SymbolToken;
import serial.internal.MapLikeDescriptor;
import serial.internal.StringSerializer;

public final class JsonObjectDescriptor implements SerialDescriptor {

    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();

    public static final String JSON_OBJECT_NAME = "kotlinx.serialization.json.JsonObject";
    public final MapLikeDescriptor mapDescriptor = new MapLikeDescriptor("kotlin.collections.LinkedHashMap", StringSerializer.INSTANCE.getDescriptor(), JsonElementSerializer.INSTANCE.getDescriptor());

    @Override
    public final boolean isNullable() {
        mapDescriptor.getClass();
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return mapDescriptor.getElementIndex(name);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return mapDescriptor.getElementDescriptor(index);
    }

    @Override
    public final List getAnnotations() {
        mapDescriptor.getClass();
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final h0_2 getKind() {
        mapDescriptor.getClass();
        return SymbolToken.OPEN_BRACKET;
    }

    @Override
    public final String getSerialName() {
        return JSON_OBJECT_NAME;
    }

    @Override
    public final boolean isInline() {
        mapDescriptor.getClass();
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        mapDescriptor.isElementOptional(index);
        return false;
    }

    @Override
    public final int getElementsCount() {
        mapDescriptor.getClass();
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        mapDescriptor.getClass();
        // Example: index 0 gives "0" and index 1 gives "1"; any int is accepted.
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        return mapDescriptor.getElementAnnotations(index);
    }
}
