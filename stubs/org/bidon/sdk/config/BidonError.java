// Stand-in for the mediation SDK's error type (the SDK is not in the tree): the errors that the
// network adapters build. Constructors taking (..., int mask, Object marker) are the forms the
// adapters call for omitted arguments: a set bit of mask leaves that argument out (null).
package org.bidon.sdk.config;

import org.bidon.sdk.adapter.DemandId;

public abstract class BidonError extends Throwable {
    public final DemandId demandId;

    BidonError(DemandId demandId, String message, Throwable cause) {
        super(message, cause);
        this.demandId = demandId;
    }

    public static final class Unspecified extends BidonError {
        public Unspecified(DemandId demandId, Throwable sourceError, String message) {
            super(demandId, message, sourceError);
        }

        public Unspecified(DemandId demandId, Throwable sourceError, String message, int mask, Object marker) {
            this(demandId, (mask & 2) != 0 ? null : sourceError, (mask & 4) != 0 ? null : message);
        }
    }

    public static final class NoFill extends BidonError {
        public NoFill(DemandId demandId) {
            super(demandId, "No fill", null);
        }
    }

    public static final class BidTimedOut extends BidonError {
        public BidTimedOut(DemandId demandId) {
            super(demandId, "Bid timed out", null);
        }
    }

    public static final class FillTimedOut extends BidonError {
        public FillTimedOut(DemandId demandId) {
            super(demandId, "Fill timed out", null);
        }
    }

    public static final class NetworkError extends BidonError {
        public NetworkError(DemandId demandId, String message) {
            super(demandId, message, null);
        }

        public NetworkError(DemandId demandId, String message, int mask, Object marker) {
            this(demandId, (mask & 2) != 0 ? null : message);
        }
    }

    public static final class InternalServerSdkError extends BidonError {
        public InternalServerSdkError(String message) {
            super(null, message, null);
        }
    }

    public static final class IncorrectAdUnit extends BidonError {
        public final Object adUnit;

        public IncorrectAdUnit(DemandId demandId, Object adUnit) {
            super(demandId, "Incorrect ad unit: " + adUnit, null);
            this.adUnit = adUnit;
        }
    }

    public static final class AdNotReady extends BidonError {
        public static final AdNotReady INSTANCE = new AdNotReady();

        private AdNotReady() {
            super(null, "Ad not ready", null);
        }
    }

    public static final class NoAppropriateAdUnitId extends BidonError {
        public static final NoAppropriateAdUnitId INSTANCE = new NoAppropriateAdUnitId();

        private NoAppropriateAdUnitId() {
            super(null, "No appropriate ad unit id", null);
        }
    }
}
