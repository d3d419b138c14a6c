package app.ads2;

/** A callback that only carries the case its creator gave it; its callers hand it on as it is. */
public final class AdDefaults {
    public final int kind;

    public AdDefaults(int kind) {
        this.kind = kind;
    }

    public AdDefaults() {
        this(0);
    }
}
