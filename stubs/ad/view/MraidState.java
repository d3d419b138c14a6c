/* Stand-in for the bundled IAB MRAID library's state holder (renamed package); called members only. */
package ad.view;

/** The MRAID state a listener holds: the view state, DEFAULT until the view reports another. */
public class MraidState {
    public ViewState viewState = ViewState.DEFAULT;
}
