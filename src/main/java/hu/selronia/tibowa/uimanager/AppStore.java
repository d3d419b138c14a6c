/*
 * Enumerates four named app store constants plus an UNKNOWN constant.
 */
package hu.selronia.tibowa.uimanager;

public enum AppStore {
    PLAY_STORE,
    GALAXY_STORE,
    APP_GALLERY,
    GET_APPS,
    UNKNOWN
}
