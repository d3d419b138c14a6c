/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads;

/** Why a loaded ad could not be shown. */
public abstract class ShowError
{
    public abstract String getDescription();

    public abstract Object getCode();

    /** Failures that the network reports. */
    public abstract static class NetworkShowError extends ShowError
    {
        /** The network refused to show (nothing held, expired, destroyed). */
        public static final class ErrorDuringShow extends NetworkShowError
        {
            public static final ErrorDuringShow INSTANCE = new ErrorDuringShow();

            private ErrorDuringShow()
            {
            }

            @Override
            public String getDescription()
            {
                return "error during show";
            }

            @Override
            public Object getCode()
            {
                return null;
            }
        }

        /** The network's show callback carried an error. */
        public static final class ErrorOnCallback extends NetworkShowError
        {
            private final String message;
            private final Object code;

            /** An error without a code. */
            public ErrorOnCallback(String message)
            {
                this(message, null);
            }

            public ErrorOnCallback(String message, Object code)
            {
                this.message = message;
                this.code = code;
            }

            @Override
            public String getDescription()
            {
                return message;
            }

            @Override
            public Object getCode()
            {
                return code;
            }
        }
    }

    /** A failure the SDK finds itself before the network is asked (no ad, no params, no show callback). */
    public static final class SdkShowError extends ShowError
    {
        private final String message;

        public SdkShowError(String message)
        {
            this.message = message;
        }

        @Override
        public String getDescription()
        {
            return message;
        }

        @Override
        public Object getCode()
        {
            return null;
        }
    }
}
