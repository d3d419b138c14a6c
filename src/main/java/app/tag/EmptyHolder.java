package app.tag;

/**
 * Holds a single value; {@link #EMPTY} holds {@code null}.
 *
 */
public final class EmptyHolder {

    public final Object value;

    public EmptyHolder(final Object value) {
        this.value = value;
    }

    /**
     * Shared instance for the absent case; value is final and stays null.
     */
    public static final EmptyHolder EMPTY =
            new EmptyHolder(null);
}
