package ads.model;

/**
 * Kind of task an ad event runs (EventTaskParams.eventTaskType); AdEventDispatchJob picks the
 * logger call by it.
 */
public enum EventType
{
    Track,
    NotifyOpen,
    Skip,
    Close,
    Mute,
    UnMute,
    Repeat,
    Show,
    Hide,
    Progress,
    Schedule,
    Start,
    LockVisibility,
    UnlockVisibility,
    Open,
    SimulateClick,
    OpenPrivacySheet,
    ToggleStateGroups,
    Expand,
    Collapse
}
