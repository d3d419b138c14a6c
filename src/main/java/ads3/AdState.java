package ads3;

/**
 * Order matters: release and CacheFillTask count every state from Shown on as shown.
 */
public enum AdState {

    Idle,

    Loading,

    /**
     * Готов к показу.
     */
    Loaded,

    Showing,

    /**
     * Реклама показана; это и последующие состояния считаются показанными.
     */
    Shown,

    /**
     * Срок жизни истёк; такой объект не показывается.
     */
    Expired
}
