/* Stand-in for the bundled ad renderer's view controller (renamed package) that ViewTask and AdViewListener name; called members only. */
package ad.view;

/** Redraws its ad view on update; the stand-in has no view, so an update changes nothing. */
public class AdController {
    public void update() {
    }
}
