package app.ads2;

/** Where an ad's impression is in its life: loading, loaded, displayed, dismissing, none once removed. */
public enum ViewState {
    LOADED,
    DISPLAYED,
    LOADING,
    DISMISSING,
    NONE
}
