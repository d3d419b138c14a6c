/* Stand-in for the bundled protobuf runtime's Any (renamed package): a packed message of some type, as a bid's
 * extension list carries it; called members only. It holds the message object itself, so is/unpack check and cast it. */
package com.ralrero.protobuf;

public final class Any {
    private final Object message;

    public Any(Object message) {
        this.message = message;
    }

    /** Whether the packed message is of the given type. */
    public <T> boolean is(Class<T> type) {
        return type.isInstance(message);
    }

    /** The packed message as the given type; another type does not parse. */
    public <T> T unpack(Class<T> type) throws InvalidProtocolBufferException {
        if (!type.isInstance(message)) {
            throw new InvalidProtocolBufferException("Type of the Any message does not match the given class.");
        }
        return type.cast(message);
    }
}
