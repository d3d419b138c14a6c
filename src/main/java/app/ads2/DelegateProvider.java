/*
 * Requires implementers to supply an appcompat delegate object on request.
 */
package app.ads2;

public interface DelegateProvider {
    androidx.appcompat.app.Com1_2 getDelegate();
}
