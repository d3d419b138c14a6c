/* Stand-in for a bundled Media3 internal (renamed package); called members only. */
package network;

import java.util.ArrayList;

/** The bandwidth samples kept for the estimate: the samples, the last sample's id and the retry and failure counts. */
public final class RequestState {
    public final ArrayList<long[]> entries = new ArrayList<>();
    public int lastId = -1;
    public int retries;
    public int failures;
}
