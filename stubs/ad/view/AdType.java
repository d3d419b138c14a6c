/* Stand-in for the bundled ad renderer's ad kinds (renamed package) that AdTypeSwitchMap maps; the constants it names. */
package ad.view;

/** The kinds of ad the renderer shows. */
public enum AdType {
    Static,
    Video,
    Rewarded
}
