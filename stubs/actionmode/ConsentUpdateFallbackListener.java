/* Stand-in for a bundled appcompat internal (its action mode callback, named so in the tree); called members only. */
package actionmode;

import android.view.Menu;

import app.base.YearlySleepFragment;

public interface ConsentUpdateFallbackListener {
    boolean onCreate(ConnectionConfig mode, Menu menu);

    boolean onPrepare(ConnectionConfig mode, Menu menu);

    boolean onItemClicked(ConnectionConfig mode, YearlySleepFragment item);

    void onDestroy(ConnectionConfig mode);
}
