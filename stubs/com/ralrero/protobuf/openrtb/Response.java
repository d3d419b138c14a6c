package com.ralrero.protobuf.openrtb;

import com.google.protobuf.Struct;

/**
 * Stand-in for the OpenRTB protobuf model's bid response: its id, a seat's name and extension, and
 * a bid's id, price, deal, campaign id, expiry (seconds) and win/loss notice URLs. No auction answers
 * here, so only empty messages exist.
 */
public final class Response {
    private static final Response DEFAULT = new Response("");

    private final String id;

    private Response(String id) {
        this.id = id;
    }

    public static Response getDefaultInstance() {
        return DEFAULT;
    }

    public String getId() {
        return id;
    }

    /** One bidder's seat in the response. */
    public static final class Seatbid {
        private static final Seatbid DEFAULT = new Seatbid("", Struct.getDefaultInstance());

        private final String seat;
        private final Struct ext;

        private Seatbid(String seat, Struct ext) {
            this.seat = seat;
            this.ext = ext;
        }

        public static Seatbid getDefaultInstance() {
            return DEFAULT;
        }

        public String getSeat() {
            return seat;
        }

        public Struct getExt() {
            return ext;
        }

        /** One bid of a seat; exp 0 means the bid names no expiry. */
        public static final class Bid {
            private static final Bid DEFAULT = new Bid("", 0.0, "", "", 0L, "", "");

            private final String id;
            private final double price;
            private final String deal;
            private final String cid;
            private final long exp;
            private final String purl;
            private final String lurl;

            private Bid(String id, double price, String deal, String cid, long exp, String purl, String lurl) {
                this.id = id;
                this.price = price;
                this.deal = deal;
                this.cid = cid;
                this.exp = exp;
                this.purl = purl;
                this.lurl = lurl;
            }

            public static Bid getDefaultInstance() {
                return DEFAULT;
            }

            public String getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getDeal() {
                return deal;
            }

            public String getCid() {
                return cid;
            }

            public long getExp() {
                return exp;
            }

            public String getPurl() {
                return purl;
            }

            public String getLurl() {
                return lurl;
            }
        }
    }
}
