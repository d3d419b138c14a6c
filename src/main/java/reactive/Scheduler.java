/*
 * Abstract class with no members; subclasses inherit only Object's behavior.
 */
package reactive;

public abstract class Scheduler {}
