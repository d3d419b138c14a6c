/*
 * Flattens one OpenRTB bid, its seat and its AdCOM ad into an immutable summary: identifiers,
 * price, the adapter key, two string maps of parameters and a coarse creative format. Both maps
 * are fresh HashMaps filled by copying, so they are never null even when the extension or
 * header-bidding payload is missing. toString prints only the identifying fields and the price.
 */
package io.bidmachine;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.openrtb.Response;

import ads.pricing.ParamsMarker;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class BidInfo implements ParamsMarker {

    @NonNull
    public final String bidId;
    @NonNull
    public final String seat;
    public final double price;
    public final String creativeId;
    public final String cid;

    public final CreativeFormat creativeFormat;
    public final String adapterKey;

    @NonNull
    public final HashMap<String, String> clientParams;
    @NonNull
    public final HashMap<String, String> customParams;

    public BidInfo(@NonNull AdsType adsType,
                   @NonNull Response.Seatbid seat,
                   @NonNull Response.Seatbid.Bid bid,
                   @NonNull Ad ad,
                   @NonNull NetworkAdapter adapter,
                   @Nullable AdExtension adExt) {
        bidId = bid.getId();
        this.seat = seat.getSeat();
        price = bid.getPrice();
        bid.getDeal();
        creativeId = ad.getId();
        cid = bid.getCid();
        if (ad.getAdomainCount() > 0) {
            ad.getAdomainList().toArray(new String[0]);
        }
        HashMap<String, String> customParams = new HashMap<>();
        // With a null extension, customParams stays empty. An exception while reading the
        // extension map is swallowed so that a bad extension does not stop the BidInfo from being
        // built.
        if (adExt != null) {
            try {
                customParams.putAll(adExt.getCustomParamsMap());
            } catch (Exception ignored) {
            }
        }
        this.customParams = customParams;
        this.adapterKey = adapter.getKey();

        // The ads type decides how to find the header-bidding payload inside the ad. A null
        // payload or a null map leaves clientParams empty.
        HeaderBiddingAd headerBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        HashMap<String, String> clientParams = new HashMap<>();
        if (headerBiddingAd != null) {
            Map<String, String> map = headerBiddingAd.getClientParamsMap();
            if (map != null) {
                clientParams.putAll(map);
            }
        }
        this.clientParams = clientParams;

        // Display takes precedence over video. Within display, a banner object or any non-empty
        // adm markup means Banner, and this is checked before native, so a display carrying both
        // adm and native is Banner. If nothing matches, creativeFormat stays null.
        CreativeFormat creativeFormat = null;
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                creativeFormat = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                creativeFormat = CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            creativeFormat = CreativeFormat.Video;
        }
        this.creativeFormat = creativeFormat;
    }

    @Override
    public String toString() {
        return "id=" + bidId +
                ", demandSource=" + seat +
                ", price=" + price +
                ", creativeId=" + creativeId +
                ", cid=" + cid;
    }
}
