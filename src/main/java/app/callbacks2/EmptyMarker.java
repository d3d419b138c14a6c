/*
 * A class with no fields or methods whose only role is to be an aj1.
 */
package app.callbacks2;

import yads.aj1;

public final class EmptyMarker implements aj1 {}
