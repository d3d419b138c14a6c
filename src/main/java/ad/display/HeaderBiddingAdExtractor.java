/*
 * Finds header-bidding ad data packed as Any extensions inside an Ad message. extractFromAd
 * searches the display banner first, then the display native part, then the video, and stops at
 * the first list that yields a result. extractFromExtProtos scans a single list in order.
 */
package ad.display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.Any;
import com.ralrero.protobuf.InvalidProtocolBufferException;
import com.ralrero.protobuf.adcom.Ad;

import app.config.HttpFacade;

import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.List;

public final class HeaderBiddingAdExtractor {

    @Nullable
    public static HeaderBiddingAd extractFromExtProtos(@NonNull List<Any> extProtos) {
        for (Any extProto : extProtos) {
            if (extProto.is(HeaderBiddingAd.class)) {
                try {
                    return extProto.unpack(HeaderBiddingAd.class);
                } catch (InvalidProtocolBufferException e) {
                    HttpFacade.reportError(e);
                }
            }
        }
        // Null when the list is empty or no entry unpacked.
        return null;
    }

    @Nullable
    public static HeaderBiddingAd extractFromAd(@NonNull Ad ad) {
        HeaderBiddingAd hbAd = null;
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner()) {
                hbAd = extractFromExtProtos(display.getBanner().getExtProtoList());
            }
            if (hbAd == null && display.hasNative()) {
                hbAd = extractFromExtProtos(display.getNative().getExtProtoList());
            }
        }
        if (hbAd == null && ad.hasVideo()) {
            hbAd = extractFromExtProtos(ad.getVideo().getExtProtoList());
        }
        return hbAd;
    }
}
