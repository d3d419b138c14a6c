package app.ads2;

/**
 * The ad dependencies' network part (the dependency holder's serviceProvider lazy,
 * AdDependencies.network): the session its requests report through.
 */
public final class PreferenceStore2 {
    public final ValueTransformer session;

    public PreferenceStore2(ValueTransformer session) {
        this.session = session;
    }
}
