package app.ads2;

/**
 * The SDK's ad-event listener store: SdkComponents' analytics component, which ListenerSetup builds new and
 * empty (the Kotlin side names it ListenerStore). Nothing reads a member of it.
 */
public final class AdEventsHolder {
}
