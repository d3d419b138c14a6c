/*
 * Three plain enum constants with no fields or behaviour.
 */
package hu.selronia.tibowa.uimanager;

public enum AdNetwork {
    AD_MOB,
    APPODEAL,
    APP_LOVIN
}
