package app.ads2;

/**
 * The registry's ad-event listeners (SdkComponents' analytics lazy, handed out by getAdEvents); it
 * declares no members.
 */
public interface AdEventsHolder {
}
