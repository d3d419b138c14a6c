/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.protocol;

import java.util.List;

/** A captured view hierarchy: the rendering system and its windows. */
public final class m_2 {
    public final String renderingSystem;
    public final List<n_2> windows;

    public m_2(String renderingSystem, List<n_2> windows) {
        this.renderingSystem = renderingSystem;
        this.windows = windows;
    }
}
