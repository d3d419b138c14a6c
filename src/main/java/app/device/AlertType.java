package app.device;

/**
 * The kinds of alert the watch shows (one icon each): calls, messages and the apps it knows.
 */
public enum AlertType {
    ALERT_APP,
    ALERT_CALENDAR,
    ALERT_CALL_TEXT,
    ALERT_CALL_TEXT_STOP,
    ALERT_EMAIL,
    ALERT_FACEBOOK,
    ALERT_FLICKR,
    ALERT_HANGOUTS,
    ALERT_INSTAGRAM,
    ALERT_KAKAOTALK,
    ALERT_LINE,
    ALERT_LINKED_IN,
    ALERT_MESSAGE,
    ALERT_MESSENGER,
    ALERT_PRINTEST,
    ALERT_QQ,
    ALERT_SEARCH_WATCH,
    ALERT_SEARCH_WATCH_STOP,
    ALERT_SKYPE,
    ALERT_SNAPCHAT,
    ALERT_TELEGRAM,
    ALERT_TUMBLR,
    ALERT_TWITTER,
    ALERT_VIBER,
    ALERT_VK,
    ALERT_WECHAT,
    ALERT_WHATSAPP,
    ALERT_YOUTUBE
}
