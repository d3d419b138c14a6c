/*
 * Declares an empty abstract base that combines TimingSource behaviour with the DelegateProvider
 * contract.
 */
package app.ads2;

public abstract class AdActivityBase extends TimingSource implements DelegateProvider {

}
