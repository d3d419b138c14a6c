/*
 * Empty abstract base class with no fields or methods.
 */
package io.bidmachine;

public abstract class AdObjectBase {
}
