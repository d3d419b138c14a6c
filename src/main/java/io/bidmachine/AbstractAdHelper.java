/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package io.bidmachine;

public abstract class AbstractAdHelper {}
