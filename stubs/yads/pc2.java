package yads;

/**
 * Stand-in for a Yandex ads SDK internal value type (the SDK is not in the app): a playback position its bundled
 * player's position events carry; no members are called.
 */
public class pc2 {
}
