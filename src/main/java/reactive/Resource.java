/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package reactive;

public interface Resource {}
