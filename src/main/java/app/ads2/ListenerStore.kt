package app.ads2

/** The name ListenerSetup gives the SDK's ad-event listener store: AdEventsHolder. One class, two names. */
typealias ListenerStore = AdEventsHolder
