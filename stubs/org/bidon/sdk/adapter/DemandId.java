// Stand-in for the mediation SDK's demand id (the SDK is not in the tree): the name of one ad network.
package org.bidon.sdk.adapter;

public final class DemandId {
    private final String demandId;

    public DemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getDemandId() {
        return demandId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DemandId && demandId.equals(((DemandId) other).demandId);
    }

    @Override
    public int hashCode() {
        return demandId.hashCode();
    }

    @Override
    public String toString() {
        return "DemandId(demandId=" + demandId + ")";
    }
}
