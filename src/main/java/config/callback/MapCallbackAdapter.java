/*
 * Adapts one callback interface to another. It forwards each map it receives, unchanged, to the
 * wrapped callback's a method.
 */
package config.callback;

import com.mbridge.msdk.config.manager.callback.a_2;

import java.util.Map;

public final class MapCallbackAdapter implements a_2 {
    public final com.mbridge.msdk.config.component.common.util.a_2 callback;

    public MapCallbackAdapter(com.mbridge.msdk.config.component.common.util.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Map map) {
        this.callback.a(map);
    }
}
