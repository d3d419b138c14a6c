package metadata;

/**
 * Receives what a metadata entry hands on.
 */
public interface NotificationCallback {
}
