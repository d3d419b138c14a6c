package content;

/**
 * A record that tells its kind by a type code.
 */
public interface ActivityRecord {
    int getType();
}
