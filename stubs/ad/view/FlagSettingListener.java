/* Stand-in for the bundled ad renderer's ad view (renamed package) that AdViewListener's callbacks name; called members only. */
package ad.view;

/** An ad view as its listener hears it: the listener its URL callbacks tell. */
public class FlagSettingListener {
    public AdViewListener listener;

    public FlagSettingListener(AdViewListener listener) {
        this.listener = listener;
    }
}
