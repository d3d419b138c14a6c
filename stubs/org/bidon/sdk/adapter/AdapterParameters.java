// Stand-in for the mediation SDK's marker type of an ad network adapter's settings.
package org.bidon.sdk.adapter;

public interface AdapterParameters {
}
