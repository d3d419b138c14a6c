package app.ads2

/**
 * The registry's ad-event listener store that ListenerSetup builds new and empty (SdkComponents' analytics
 * component, handed out as AdEventsHolder). Nothing reads a member of it.
 */
class ListenerStore : AdEventsHolder
