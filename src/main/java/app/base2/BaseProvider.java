/*
 * Empty abstract base type with no members; subclasses supply all behaviour.
 */
package app.base2;

public abstract class BaseProvider {}
