/*
 * Abstract class with no members; subclasses inherit only Object's behaviour from it.
 */
package app.ads2;

public abstract class BaseComponent {
}
