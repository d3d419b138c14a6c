package events;

/**
 * Who hears what becomes of a shown ad response: shown, show failed, impression, clicked,
 * finished, closed (and whether it had finished), expired, handed back unshown.
 */
public interface AdListener {
    void onShown();

    void onShowFailed();

    void onImpression();

    void onClicked();

    void onFinished();

    void onClosed(boolean finished);

    void onExpired();

    /** The response goes back to the cache unshown (the listener lets go of it). */
    void hide();
}
