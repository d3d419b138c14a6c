/*
 * Abstract type that joins TimingSource with DelegateProvider and declares no members of its own.
 */
package app.ads2;

public abstract class AbstractAdComponent extends TimingSource implements DelegateProvider {
}
