/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: a load's info as its bundled player's load events carry it; no members are called. */
package yads;

public class ge1 {
}
