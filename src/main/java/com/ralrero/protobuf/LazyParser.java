package com.ralrero.protobuf;

/** Parser that creates b0_2 messages from a coded input stream. */
public final class LazyParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
        try {
            return new b0_2(codedinputstream, extensionregistrylite, null);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, passes through unwrapped although this method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the message constructor unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at runtime, so this throws the original object and never
        // returns.
        throw (T) thrown;
    }
}
