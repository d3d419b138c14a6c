package yads;

/**
 * Stand-in for a Yandex ads SDK internal value type (the SDK is not in the app): the event time its bundled
 * player's analytics events carry; no members are called.
 */
public class re_2 {
}
