package app.ads2;

/**
 * Declares no members; it serves as the type of listener, callback and clock parameters.
 */
public interface ServiceProvider2 {
}
