/*
 * Holds one AdManager created at class load and shared process-wide.
 */
package hu.selronia.tibowa.uimanager;

public abstract class AdsHolder {
    public static final AdManager manager = new AdManager();
}
