package ads.model;

/**
 * Ad events that renderers emit and EventDispatcher keys its handlers by.
 */
public enum AdEventKey {
    OnClick,
    OnCollapse,
    OnComplete,
    OnMute,
    OnUnMute
}
