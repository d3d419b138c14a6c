package app.marker;

/**
 * Holder for the shared {@link Marker2} instance.
 *
 */
public final class MarkerHolder {

    /**
     * Marker2 holds no state, so one shared instance serves every use.
     */
    public static final Marker2 MARKER =
            new Marker2();
}
