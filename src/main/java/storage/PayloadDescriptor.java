package storage;

/** What an EncodedPayload's bytes are encoded as (the encoder that wrote them). */
public interface PayloadDescriptor {
}
