/*
 * Empty abstract base class with no fields or methods, so subclasses define everything.
 */
package app.ads2;

public abstract class AdEventBase {
}
