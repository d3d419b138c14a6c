/*
 * Holds one shared ConsentManager that ad code checks before requesting ads.
 */
package hu.selronia.tibowa.uimanager;

public abstract class AdGate {
    public static final ConsentManager gate = new ConsentManager();
}
