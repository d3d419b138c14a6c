/* Stand-in for the Cronet API's provider (Cronet is not in the app); called members only. */
package org.chromium.net;

public abstract class CronetProvider {
    public abstract String getName();

    public abstract String getVersion();
}
