/* Stand-in for Media3's track selection parameters (DefaultTrackSelector.Parameters): the language preferred. */
package selection;

public final class SelectionParameters {
    public String preferredLanguage;
}
