/*
 * Supplies the serializer for this type, which is always the shared EventPayloadSerializer
 * instance.
 */
package app.ads2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Companion {

    @NotNull
    public final KSerializer serializer() {
        return EventPayloadSerializer.INSTANCE;
    }
}
