/*
 * Five states, from LOADING to HIDDEN, that a view can be in.
 */
package ad.view;

public enum ViewState {
    LOADING,
    DEFAULT,
    RESIZED,
    EXPANDED,
    HIDDEN
}
