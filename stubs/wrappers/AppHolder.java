/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package wrappers;

import app.wrappers.HeaderMap;

/** A message being built: its headers can be added to. */
public interface AppHolder {
    HeaderMap getHeaders();
}
