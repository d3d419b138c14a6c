package app.ads2;

/** Where an ad's view is in its life: loaded, then displayed. */
public enum ViewState {
    LOADED,
    DISPLAYED
}
