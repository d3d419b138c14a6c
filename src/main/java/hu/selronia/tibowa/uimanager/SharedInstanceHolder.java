/*
 * Holds one SharedInstance in a static final field, created when the class is initialized.
 */
package hu.selronia.tibowa.uimanager;

public abstract class SharedInstanceHolder {

    public static final SharedInstance sharedInstance = new SharedInstance();

}
