/*
 * Abstract TimingSource subclass that declares no members of its own.
 */
package app.ads2;

public abstract class BaseSessionWrapper
    extends TimingSource {
}
