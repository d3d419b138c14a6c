package com.chartboost.sdk.events;

/**
 * Stand-in for the Chartboost SDK's public error: an exception with a code, a constant name and a
 * cause description, in three families (initialization, connectivity, show).
 */
public abstract class ChartboostError extends Exception {
    private final String code;

    protected ChartboostError(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The error's code. */
    public String default_() {
        return code;
    }

    /** The error's constant: its class's simple name. */
    public String extends_() {
        return getClass().getSimpleName();
    }

    /** The cause's description, or null when there is none. */
    public String throws_() {
        Throwable cause = getCause();
        return cause == null ? null : cause.toString();
    }

    public abstract static class Initialization extends ChartboostError {
        protected Initialization(String code, String message, Throwable cause) {
            super(code, message, cause);
        }

        public static final class InvalidCredentials extends Initialization {
            public static final InvalidCredentials final_ = new InvalidCredentials();
            private InvalidCredentials() { super("INIT-01", "Invalid app id or app signature", null); }
        }

        public static final class PermissionsNotSet extends Initialization {
            public PermissionsNotSet(String message, Throwable cause) { super("INIT-02", message, cause); }
        }

        public static final class Disabled extends Initialization {
            public Disabled(String message, Throwable cause) { super("INIT-03", message, cause); }
        }

        public static final class NoContext extends Initialization {
            public NoContext(String message, Throwable cause) { super("INIT-04", message, cause); }
        }

        public static final class InvalidConfiguration extends Initialization {
            public InvalidConfiguration(String message, Throwable cause) { super("INIT-05", message, cause); }
        }

        public static final class OsVersionNotSupported extends Initialization {
            public OsVersionNotSupported(String message, Throwable cause) { super("INIT-06", message, cause); }
        }

        /** An unexpected failure inside the SDK's own start-up. */
        public static final class Internal extends Initialization {
            public Internal(String message, Throwable cause) { super("INIT-99", message, cause); }
        }
    }

    public abstract static class Connectivity extends ChartboostError {
        protected Connectivity(String code, String message, Throwable cause) {
            super(code, message, cause);
        }

        public static final class NoInternet extends Connectivity {
            public static final NoInternet final_ = new NoInternet();
            private NoInternet() { super("NET-01", "No internet connection", null); }
        }

        public static final class NetworkError extends Connectivity {
            public NetworkError(String message, Throwable cause) { super("NET-02", message, cause); }
        }

        public static final class ServerError extends Connectivity {
            public ServerError(String message, Throwable cause) { super("NET-03", message, cause); }
        }
    }

    public abstract static class Show extends ChartboostError {
        protected Show(String code, String message, Throwable cause) {
            super(code, message, cause);
        }

        public static final class NoAd extends Show {
            public static final NoAd final_ = new NoAd();
            private NoAd() { super("SHOW-01", "No ad to show", null); }
        }

        public static final class Unknown extends Show {
            public Unknown(String message, Throwable cause) { super("SHOW-99", message, cause); }
        }
    }
}
