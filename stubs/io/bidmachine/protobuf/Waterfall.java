/* Stand-in for the ad SDK's waterfall protobuf messages (io.bidmachine.protobuf.Waterfall): plain messages, no server. */
package io.bidmachine.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt64Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's waterfall protobuf messages: the request (Result) that reports how each
 * ad unit of a waterfall ended, and the response (Context) with the waterfall configurations. The
 * messages are plain objects with builders; toByteArray and parseFrom use the protobuf wire format
 * with this file's own field numbers.
 */
public final class Waterfall {
    private final Result request;
    private final Context response;

    private Waterfall(Builder b) {
        request = b.request;
        response = b.response;
    }

    public Result getRequest() {
        return request;
    }

    public Context getResponse() {
        return response;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        return Wire.bytes(out -> {
            Wire.message(out, 1, request == null ? null : request.toByteArray());
            Wire.message(out, 2, response == null ? null : response.toByteArray());
        });
    }

    /** As protobuf's own parseFrom: malformed bytes throw InvalidProtocolBufferException. */
    public static Waterfall parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        Builder b = newBuilder();
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: b.setRequest(Result.parseFrom(in.readByteArray())); break;
                    case 2: b.setResponse(Context.parseFrom(in.readByteArray())); break;
                    default: in.skipField(tag);
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e);
        }
        return b.build();
    }

    public static final class Builder {
        private Result request;
        private Context response;

        public Builder setRequest(Result request) {
            this.request = request;
            return this;
        }

        public Builder setResponse(Context response) {
            this.response = response;
            return this;
        }

        public Waterfall build() {
            return new Waterfall(this);
        }
    }

    /** The server's answer: one configuration per ad format. */
    public static final class Context {
        private final List<Configuration> configurations;

        private Context(List<Configuration> configurations) {
            this.configurations = Collections.unmodifiableList(new ArrayList<>(configurations));
        }

        public List<Configuration> getConfigurationsList() {
            return configurations;
        }

        /** The event settings field; no wire form in this stand-in, so it stays unset (protobuf's default instance). */
        public AdExtension.EventConfiguration getEventConfig() {
            return AdExtension.EventConfiguration.getDefaultInstance();
        }

        public byte[] toByteArray() {
            return Wire.bytes(out -> {
                for (Configuration c : configurations) {
                    Wire.message(out, 1, c.toByteArray());
                }
            });
        }

        static Context parseFrom(byte[] data) throws IOException {
            List<Configuration> list = new ArrayList<>();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (tag >>> 3 == 1) {
                    list.add(Configuration.parseFrom(in.readByteArray()));
                } else {
                    in.skipField(tag);
                }
            }
            return new Context(list);
        }
    }

    /** One format's waterfall: its ad units and the refresh and retry settings. */
    public static final class Configuration {
        private final String id;
        private final String format;
        private final List<AdUnit> adUnits;
        private final StringValue refreshUrl;
        private final UInt32Value cacheSize;
        private final UInt32Value retryBase;
        private final UInt32Value maxRetryDegree;
        private final UInt64Value refreshTimeout;
        private final StringValue serverParams;

        private Configuration(String id, String format, List<AdUnit> adUnits, StringValue refreshUrl, UInt32Value cacheSize,
                              UInt32Value retryBase, UInt32Value maxRetryDegree, UInt64Value refreshTimeout, StringValue serverParams) {
            this.id = id;
            this.format = format;
            this.adUnits = Collections.unmodifiableList(adUnits);
            this.refreshUrl = refreshUrl;
            this.cacheSize = cacheSize;
            this.retryBase = retryBase;
            this.maxRetryDegree = maxRetryDegree;
            this.refreshTimeout = refreshTimeout;
            this.serverParams = serverParams;
        }

        public String getId() { return id; }
        public String getFormat() { return format; }
        public List<AdUnit> getAdUnitsList() { return adUnits; }
        public boolean hasRefreshUrl() { return refreshUrl != null; }
        public StringValue getRefreshUrl() { return refreshUrl; }
        public boolean hasCacheSize() { return cacheSize != null; }
        public UInt32Value getCacheSize() { return cacheSize; }
        public boolean hasRetryBase() { return retryBase != null; }
        public UInt32Value getRetryBase() { return retryBase; }
        public boolean hasMaxRetryDegree() { return maxRetryDegree != null; }
        public UInt32Value getMaxRetryDegree() { return maxRetryDegree; }
        public boolean hasRefreshTimeout() { return refreshTimeout != null; }
        public UInt64Value getRefreshTimeout() { return refreshTimeout; }
        public boolean hasServerParams() { return serverParams != null; }
        public StringValue getServerParams() { return serverParams; }

        public byte[] toByteArray() {
            return Wire.bytes(out -> {
                Wire.string(out, 1, id);
                Wire.string(out, 2, format);
                for (AdUnit u : adUnits) {
                    Wire.message(out, 3, u.toByteArray());
                }
                Wire.string(out, 4, refreshUrl);
                Wire.uint32(out, 5, cacheSize);
                Wire.uint32(out, 6, retryBase);
                Wire.uint32(out, 7, maxRetryDegree);
                Wire.uint64(out, 8, refreshTimeout);
                Wire.string(out, 9, serverParams);
            });
        }

        static Configuration parseFrom(byte[] data) throws IOException {
            String id = "";
            String format = "";
            List<AdUnit> units = new ArrayList<>();
            StringValue refreshUrl = null;
            StringValue serverParams = null;
            UInt32Value cacheSize = null;
            UInt32Value retryBase = null;
            UInt32Value maxRetryDegree = null;
            UInt64Value refreshTimeout = null;
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: id = in.readString(); break;
                    case 2: format = in.readString(); break;
                    case 3: units.add(AdUnit.parseFrom(in.readByteArray())); break;
                    case 4: refreshUrl = Wire.readString(in); break;
                    case 5: cacheSize = Wire.readUInt32(in); break;
                    case 6: retryBase = Wire.readUInt32(in); break;
                    case 7: maxRetryDegree = Wire.readUInt32(in); break;
                    case 8: refreshTimeout = Wire.readUInt64(in); break;
                    case 9: serverParams = Wire.readString(in); break;
                    default: in.skipField(tag);
                }
            }
            return new Configuration(id, format, units, refreshUrl, cacheSize, retryBase, maxRetryDegree, refreshTimeout, serverParams);
        }

        /** One network ad unit of a waterfall, with its floor price and the request settings. */
        public static final class AdUnit {
            private final String adUnitId;
            private final double price;
            private final String requestAgent;
            private final Map<String, String> customTargeting;
            private final StringValue serverParams;
            private final long expirationTime;
            private final UInt32Value sleepTimeBefore;
            private final UInt32Value sleepTimeAfter;

            private AdUnit(String adUnitId, double price, String requestAgent, Map<String, String> customTargeting,
                           StringValue serverParams, long expirationTime, UInt32Value sleepTimeBefore, UInt32Value sleepTimeAfter) {
                this.adUnitId = adUnitId;
                this.price = price;
                this.requestAgent = requestAgent;
                this.customTargeting = Collections.unmodifiableMap(customTargeting);
                this.serverParams = serverParams;
                this.expirationTime = expirationTime;
                this.sleepTimeBefore = sleepTimeBefore;
                this.sleepTimeAfter = sleepTimeAfter;
            }

            public String getAdUnitId() { return adUnitId; }
            public double getPrice() { return price; }
            public String getRequestAgent() { return requestAgent; }
            public Map<String, String> getCustomTargetingMap() { return customTargeting; }
            public StringValue getServerParams() { return serverParams; }
            public long getExpirationTime() { return expirationTime; }
            public boolean hasSleepTimeBefore() { return sleepTimeBefore != null; }
            public UInt32Value getSleepTimeBefore() { return sleepTimeBefore; }
            public boolean hasSleepTimeAfter() { return sleepTimeAfter != null; }
            public UInt32Value getSleepTimeAfter() { return sleepTimeAfter; }

            public byte[] toByteArray() {
                return Wire.bytes(out -> {
                    Wire.string(out, 1, adUnitId);
                    out.writeDouble(2, price);
                    Wire.string(out, 3, requestAgent);
                    for (Map.Entry<String, String> e : customTargeting.entrySet()) {
                        Wire.message(out, 4, Wire.bytes(entry -> {
                            entry.writeString(1, e.getKey());
                            entry.writeString(2, e.getValue());
                        }));
                    }
                    Wire.string(out, 5, serverParams);
                    out.writeInt64(6, expirationTime);
                    Wire.uint32(out, 7, sleepTimeBefore);
                    Wire.uint32(out, 8, sleepTimeAfter);
                });
            }

            static AdUnit parseFrom(byte[] data) throws IOException {
                String adUnitId = "";
                double price = 0;
                String requestAgent = "";
                Map<String, String> targeting = new LinkedHashMap<>();
                StringValue serverParams = null;
                long expirationTime = 0;
                UInt32Value sleepBefore = null;
                UInt32Value sleepAfter = null;
                CodedInputStream in = CodedInputStream.newInstance(data);
                for (int tag; (tag = in.readTag()) != 0; ) {
                    switch (tag >>> 3) {
                        case 1: adUnitId = in.readString(); break;
                        case 2: price = in.readDouble(); break;
                        case 3: requestAgent = in.readString(); break;
                        case 4: {
                            CodedInputStream entry = CodedInputStream.newInstance(in.readByteArray());
                            String key = "";
                            String value = "";
                            for (int t; (t = entry.readTag()) != 0; ) {
                                if (t >>> 3 == 1) key = entry.readString();
                                else if (t >>> 3 == 2) value = entry.readString();
                                else entry.skipField(t);
                            }
                            targeting.put(key, value);
                            break;
                        }
                        case 5: serverParams = Wire.readString(in); break;
                        case 6: expirationTime = in.readInt64(); break;
                        case 7: sleepBefore = Wire.readUInt32(in); break;
                        case 8: sleepAfter = Wire.readUInt32(in); break;
                        default: in.skipField(tag);
                    }
                }
                return new AdUnit(adUnitId, price, requestAgent, targeting, serverParams, expirationTime, sleepBefore, sleepAfter);
            }
        }
    }

    /** The report of one waterfall run: the outcome of each ad unit and the ads still cached. */
    public static final class Result {
        private final StringValue format;
        private final String waterfallId;
        private final List<AdUnit> adUnitResults;
        private final List<CachedAdUnit> cachedAdUnits;
        private final StringValue serverParams;
        private final com.google.protobuf.Struct ext;

        private Result(Builder b) {
            format = b.format;
            waterfallId = b.waterfallId;
            adUnitResults = Collections.unmodifiableList(new ArrayList<>(b.adUnitResults));
            cachedAdUnits = Collections.unmodifiableList(new ArrayList<>(b.cachedAdUnits));
            serverParams = b.serverParams;
            ext = b.ext;
        }

        public StringValue getFormat() { return format; }
        public String getWaterfallId() { return waterfallId; }
        public List<AdUnit> getAdUnitResultsList() { return adUnitResults; }
        public List<CachedAdUnit> getCachedAdUnitsList() { return cachedAdUnits; }
        public StringValue getServerParams() { return serverParams; }
        public com.google.protobuf.Struct getExt() { return ext; }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return Wire.bytes(out -> {
                Wire.string(out, 1, format);
                Wire.string(out, 2, waterfallId);
                for (AdUnit u : adUnitResults) {
                    Wire.message(out, 3, u.toByteArray());
                }
                for (CachedAdUnit u : cachedAdUnits) {
                    Wire.message(out, 4, u.toByteArray());
                }
                Wire.string(out, 5, serverParams);
            });
        }

        static Result parseFrom(byte[] data) throws IOException {
            Builder b = newBuilder();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: b.setFormat(Wire.readString(in)); break;
                    case 2: b.setWaterfallId(in.readString()); break;
                    case 5: b.setServerParams(Wire.readString(in)); break;
                    default: in.skipField(tag);
                }
            }
            return b.build();
        }

        public static final class Builder {
            private StringValue format;
            private String waterfallId = "";
            private final List<AdUnit> adUnitResults = new ArrayList<>();
            private final List<CachedAdUnit> cachedAdUnits = new ArrayList<>();
            private StringValue serverParams;
            private com.google.protobuf.Struct ext;

            public Builder setFormat(StringValue format) { this.format = format; return this; }
            public Builder setWaterfallId(String waterfallId) { this.waterfallId = waterfallId; return this; }
            public Builder addAllAdUnitResults(Iterable<? extends AdUnit> results) {
                for (AdUnit u : results) adUnitResults.add(u);
                return this;
            }
            public Builder addAllCachedAdUnits(Iterable<? extends CachedAdUnit> units) {
                for (CachedAdUnit u : units) cachedAdUnits.add(u);
                return this;
            }
            public Builder setServerParams(StringValue serverParams) { this.serverParams = serverParams; return this; }
            public Builder setExt(com.google.protobuf.Struct ext) { this.ext = ext; return this; }
            public Result build() { return new Result(this); }
        }

        /** A price the network estimated for a loaded ad. */
        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder b) {
                value = b.value;
                currency = b.currency;
                precision = b.precision;
            }

            public DoubleValue getValue() { return value; }
            public StringValue getCurrency() { return currency; }
            public UInt32Value getPrecision() { return precision; }

            public static Builder newBuilder() {
                return new Builder();
            }

            public byte[] toByteArray() {
                return Wire.bytes(out -> {
                    if (value != null) {
                        Wire.message(out, 1, Wire.bytes(v -> v.writeDouble(1, value.getValue())));
                    }
                    Wire.string(out, 2, currency);
                    Wire.uint32(out, 3, precision);
                });
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                public Builder setValue(DoubleValue value) { this.value = value; return this; }
                public Builder setCurrency(StringValue currency) { this.currency = currency; return this; }
                public Builder setPrecision(UInt32Value precision) { this.precision = precision; return this; }
                public EstimatedPrice build() { return new EstimatedPrice(this); }
            }
        }

        /** How one ad unit of the waterfall ended. */
        public static final class AdUnit {
            public enum Status {
                STATUS_UNKNOWN, STATUS_SUCCESS, STATUS_ERROR, STATUS_SKIPPED
            }

            private final Status status;
            private final double price;
            private final String adUnitId;
            private final StringValue serverParams;
            private final EstimatedPrice estimatedPrice;
            private final StringValue adResponse;
            private final Error error;

            private AdUnit(Builder b) {
                status = b.status;
                price = b.price;
                adUnitId = b.adUnitId;
                serverParams = b.serverParams;
                estimatedPrice = b.estimatedPrice;
                adResponse = b.adResponse;
                error = b.error;
            }

            public Status getStatus() { return status; }
            public double getPrice() { return price; }
            public String getAdUnitId() { return adUnitId; }
            public StringValue getServerParams() { return serverParams; }
            public EstimatedPrice getEstimatedPrice() { return estimatedPrice; }
            public StringValue getAdResponse() { return adResponse; }
            public Error getError() { return error; }

            public static Builder newBuilder() {
                return new Builder();
            }

            public byte[] toByteArray() {
                return Wire.bytes(out -> {
                    out.writeEnum(1, status.ordinal());
                    out.writeDouble(2, price);
                    Wire.string(out, 3, adUnitId);
                    Wire.string(out, 4, serverParams);
                    Wire.message(out, 5, estimatedPrice == null ? null : estimatedPrice.toByteArray());
                    Wire.string(out, 6, adResponse);
                    Wire.message(out, 7, error == null ? null : error.toByteArray());
                });
            }

            public static final class Builder {
                private Status status = Status.STATUS_UNKNOWN;
                private double price;
                private String adUnitId = "";
                private StringValue serverParams;
                private EstimatedPrice estimatedPrice;
                private StringValue adResponse;
                private Error error;

                public Builder setStatus(Status status) { this.status = status; return this; }
                public Builder setPrice(double price) { this.price = price; return this; }
                public Builder setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; return this; }
                public Builder setServerParams(StringValue serverParams) { this.serverParams = serverParams; return this; }
                public Builder setEstimatedPrice(EstimatedPrice estimatedPrice) { this.estimatedPrice = estimatedPrice; return this; }
                public Builder setAdResponse(StringValue adResponse) { this.adResponse = adResponse; return this; }
                public Builder setError(Error.Builder error) { this.error = error.build(); return this; }
                public AdUnit build() { return new AdUnit(this); }
            }

            /** Why an ad unit failed. */
            public static final class Error {
                private final int code;
                private final String description;

                private Error(int code, String description) {
                    this.code = code;
                    this.description = description;
                }

                public int getCode() { return code; }
                public String getDescription() { return description; }

                public static Builder newBuilder() {
                    return new Builder();
                }

                byte[] toByteArray() {
                    return Wire.bytes(out -> {
                        out.writeInt32(1, code);
                        Wire.string(out, 2, description);
                    });
                }

                public static final class Builder {
                    private int code;
                    private String description = "";

                    public Builder setCode(int code) { this.code = code; return this; }
                    public Builder setDescription(String description) { this.description = description; return this; }
                    public Error build() { return new Error(code, description); }
                }
            }
        }

        /** An ad that is loaded and waiting in the cache when the waterfall ends. */
        public static final class CachedAdUnit {
            private final double price;
            private final boolean frozen;
            private final String adUnitId;
            private final StringValue serverParams;
            private final EstimatedPrice estimatedPrice;
            private final StringValue adResponse;

            private CachedAdUnit(Builder b) {
                price = b.price;
                frozen = b.frozen;
                adUnitId = b.adUnitId;
                serverParams = b.serverParams;
                estimatedPrice = b.estimatedPrice;
                adResponse = b.adResponse;
            }

            public double getPrice() { return price; }
            public boolean getFrozen() { return frozen; }
            public String getAdUnitId() { return adUnitId; }

            public static Builder newBuilder() {
                return new Builder();
            }

            public byte[] toByteArray() {
                return Wire.bytes(out -> {
                    out.writeDouble(1, price);
                    out.writeBool(2, frozen);
                    Wire.string(out, 3, adUnitId);
                    Wire.string(out, 4, serverParams);
                    Wire.message(out, 5, estimatedPrice == null ? null : estimatedPrice.toByteArray());
                    Wire.string(out, 6, adResponse);
                });
            }

            public static final class Builder {
                private double price;
                private boolean frozen;
                private String adUnitId = "";
                private StringValue serverParams;
                private EstimatedPrice estimatedPrice;
                private StringValue adResponse;

                public Builder setPrice(double price) { this.price = price; return this; }
                public Builder setFrozen(boolean frozen) { this.frozen = frozen; return this; }
                public Builder setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; return this; }
                public Builder setServerParams(StringValue serverParams) { this.serverParams = serverParams; return this; }
                public Builder setEstimatedPrice(EstimatedPrice estimatedPrice) { this.estimatedPrice = estimatedPrice; return this; }
                public Builder setAdResponse(StringValue adResponse) { this.adResponse = adResponse; return this; }
                public CachedAdUnit build() { return new CachedAdUnit(this); }
            }
        }
    }

    /** Protobuf wire helpers: wrapper messages are written as nested messages with the value in field 1. */
    private static final class Wire {
        interface Writer {
            void write(CodedOutputStream out) throws IOException;
        }

        static byte[] bytes(Writer writer) {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(buffer);
                writer.write(out);
                out.flush();
                return buffer.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static void message(CodedOutputStream out, int field, byte[] data) throws IOException {
            if (data != null) {
                out.writeByteArray(field, data);
            }
        }

        static void string(CodedOutputStream out, int field, String value) throws IOException {
            if (value != null && !value.isEmpty()) {
                out.writeString(field, value);
            }
        }

        static void string(CodedOutputStream out, int field, StringValue value) throws IOException {
            if (value != null) {
                message(out, field, bytes(v -> v.writeString(1, value.getValue())));
            }
        }

        static void uint32(CodedOutputStream out, int field, UInt32Value value) throws IOException {
            if (value != null) {
                message(out, field, bytes(v -> v.writeUInt32(1, value.getValue())));
            }
        }

        static void uint64(CodedOutputStream out, int field, UInt64Value value) throws IOException {
            if (value != null) {
                message(out, field, bytes(v -> v.writeUInt64(1, value.getValue())));
            }
        }

        static StringValue readString(CodedInputStream in) throws IOException {
            CodedInputStream v = CodedInputStream.newInstance(in.readByteArray());
            String s = "";
            for (int t; (t = v.readTag()) != 0; ) {
                if (t >>> 3 == 1) s = v.readString(); else v.skipField(t);
            }
            return StringValue.newBuilder().setValue(s).build();
        }

        static UInt32Value readUInt32(CodedInputStream in) throws IOException {
            CodedInputStream v = CodedInputStream.newInstance(in.readByteArray());
            int n = 0;
            for (int t; (t = v.readTag()) != 0; ) {
                if (t >>> 3 == 1) n = v.readUInt32(); else v.skipField(t);
            }
            return UInt32Value.newBuilder().setValue(n).build();
        }

        static UInt64Value readUInt64(CodedInputStream in) throws IOException {
            CodedInputStream v = CodedInputStream.newInstance(in.readByteArray());
            long n = 0;
            for (int t; (t = v.readTag()) != 0; ) {
                if (t >>> 3 == 1) n = v.readUInt64(); else v.skipField(t);
            }
            return UInt64Value.newBuilder().setValue(n).build();
        }
    }
}
