package app.query;

/**
 * The type that HealthQueries' case 0 hands its input back as (no query runs for it); it declares
 * no members because no caller uses any.
 */
public interface FlagSettingListener {
}
