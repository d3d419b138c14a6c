package extractor;

/**
 * Media bytes read in order, as a container parser takes them.
 */
public interface ExtractorInput {
    /** Reads exactly length bytes into target at offset. */
    void readFully(byte[] target, int offset, int length);

    /**
     * Like readFully(target, offset, length), but false instead of a failure when the input ends before the
     * first byte and allowEndOfInput is set.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    /** Skips exactly length bytes. */
    void skipFully(int length);
}
