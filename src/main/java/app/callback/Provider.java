/*
 * Declares one method that hands back a value typed only as Object.
 */
package app.callback;

public interface Provider {
public Object getValue();
}
