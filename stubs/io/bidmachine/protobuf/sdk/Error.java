/* Stand-in for the ad SDK's error message (io.bidmachine.protobuf.sdk.Error): a plain message, no server; called
   members only. */
package io.bidmachine.protobuf.sdk;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** An error and the reason under it, each a code and a description; wire format with this file's own numbers. */
public final class Error {
    private final Data error;
    private final Data reason;

    private Error(Builder b) {
        this.error = b.error;
        this.reason = b.reason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        return bytes(out -> {
            if (error != null) out.writeByteArray(1, error.toByteArray());
            if (reason != null) out.writeByteArray(2, reason.toByteArray());
        });
    }

    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] bytes(Writer writer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            writer.write(out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class Builder {
        private Data error;
        private Data reason;

        public Builder setError(Data error) {
            this.error = error;
            return this;
        }

        public Builder setReason(Data reason) {
            this.reason = reason;
            return this;
        }

        public Error build() {
            return new Error(this);
        }
    }

    public static final class Data {
        private final int code;
        private final String description;

        private Data(Builder b) {
            this.code = b.code;
            this.description = b.description;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return bytes(out -> {
                out.writeInt32(1, code);
                if (description != null) out.writeString(2, description);
            });
        }

        public static final class Builder {
            private int code;
            private String description;

            public Builder setCode(int code) {
                this.code = code;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Data build() {
                return new Data(this);
            }
        }
    }
}
