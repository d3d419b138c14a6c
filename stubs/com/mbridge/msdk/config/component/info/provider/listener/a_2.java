/* Stand-in for a bundled Mintegral internal (machine-made name); called members only. */
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

/** Takes the component info the SDK collected. */
public interface a_2 {
    void a(Map map);
}
