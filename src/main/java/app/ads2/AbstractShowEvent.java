/*
 * Abstract subtype of AdEventBase that adds no members of its own.
 */
package app.ads2;

public abstract class AbstractShowEvent extends AdEventBase {
}
