package metadata;

/**
 * The entries parsed from one metadata sample.
 */
public final class ParseResult {
    public final Chunk[] entries;

    public ParseResult(Chunk[] entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Chunk get(int index) {
        return entries[index];
    }
}
