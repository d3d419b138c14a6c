/*
 * Abstract raw Iterable with no members; subclasses supply iterator() themselves.
 */
package collections;

public abstract class BaseIterable implements Iterable {
}
