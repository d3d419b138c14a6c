/*
 * A single-method source of a value, which ResponseFactory.create takes alongside an action
 * number.
 */
package security.token;

public interface ValueProvider {
    Object getValue();
}
