/* Stand-in for a bundled kotlinx-serialization internal (the JSON text writer, machine-made name); called members only. */
package kotlinx.serialization.json.internal;

/** Where encoded JSON text is written. */
public interface lpt7_2 {
    void writeLong(long value);

    /** Writes one character. */
    void default_(char c);

    /** Writes text as it is. */
    void extends_(String text);

    /** Writes text as a quoted JSON string. */
    void finally_(String text);
}
