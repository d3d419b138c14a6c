/*
 * Builds the display placement for a bid request and turns display ads from the response back into
 * PricingAd objects. createPlacement sizes the placement from getSize and marks it interstitial
 * when the factory is fullscreen. It then attaches header-bidding data or a packed placement
 * config as an extension. createAd reuses an ad from getCachedAd or creates an EventDisplayAd that
 * stores the markup, then records the response's width and height on whichever ad it returns.
 */
package ad.display;

import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.Any;
import com.ralrero.protobuf.Message;
import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.adcom.ApiFramework;
import com.ralrero.protobuf.adcom.Placement;
import com.ralrero.protobuf.adcom.PlacementPosition;
import com.ralrero.protobuf.adcom.SizeUnit;

import app.config.AppUtils;

import ads.pricing.PricingAd;

import hf.RequestContext;

import io.bidmachine.AdContentType;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.Constants;
import io.bidmachine.ContextProvider;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DisplayAdFactory extends BasePlacement {

    /**
     * When true, placements are flagged interstitial with the fullscreen position; the width and
     * height still come from getSize.
     */
    public final boolean fullscreen;

    public DisplayAdFactory(boolean fullscreen) {
        super(AdContentType.Static);
        this.fullscreen = fullscreen;
    }

    @Override
    public final Message.Builder createPlacement(@NonNull ContextProvider contextProvider,
                                                 @NonNull RequestContext requestContext,
                                                 AdsType adType,
                                                 Collection networkConfigs,
                                                 List extraPlacements,
                                                 @Nullable AdPlacementConfig placementConfig,
                                                 int timeoutSec) {
        Size size = getSize(contextProvider, requestContext);

        Placement.DisplayPlacement.Builder displayPlacement = Placement.DisplayPlacement.newBuilder()
                .addApi(ApiFramework.API_FRAMEWORK_MRAID_2_0)
                .addApi(ApiFramework.API_FRAMEWORK_OMID_1_0)
                .setUnit(SizeUnit.SIZE_UNIT_DIPS)
                .addAllMime(Arrays.asList(Constants.IMAGE_MIME_TYPES))
                .setW(size.getWidth())
                .setH(size.getHeight());

        if (fullscreen) {
            displayPlacement.setInstl(true);
            displayPlacement.setPos(PlacementPosition.PLACEMENT_POSITION_FULLSCREEN);
        }

        HeaderBiddingPlacement.Builder hbPlacement = createHeaderBiddingPlacement(contextProvider,
                requestContext,
                adType,
                networkConfigs,
                extraPlacements,
                timeoutSec
        );
        // There are three cases: header-bidding data with no config is packed on its own; any
        // config is merged by packConfig, even when hbPlacement is null; with neither, no
        // extension is added.
        if (placementConfig == null && hbPlacement != null) {
            displayPlacement.addExtProto(Any.pack(hbPlacement.build()));
        } else if (placementConfig != null) {
            displayPlacement.addExtProto(Any.pack(packConfig(placementConfig, hbPlacement)));
        }
        return displayPlacement;
    }

    /**
     * Defaults to the device screen size from the context; subclasses may override it, and the
     * result becomes the placement's width and height.
     */
    public Size getSize(@NonNull ContextProvider contextProvider, @NonNull RequestContext requestContext) {
        return AppUtils.getScreenSize(contextProvider.getContext());
    }

    @Override
    public final PricingAd createAd(@NonNull Ad ad) {
        if (!ad.hasDisplay()) {
            return null;
        }
        Ad.Display display = ad.getDisplay();

        // A cached ad skips the markup check, so it is returned even when this response's adm is
        // empty; only new ads require non-empty markup.
        PricingAd pricingAd = getCachedAd(ad);
        if (pricingAd == null) {
            if (TextUtils.isEmpty(display.getAdm())) {
                return null;
            }
            pricingAd = new EventDisplayAd(ad);
            String creativeAdm = display.getAdm();
            if (!TextUtils.isEmpty(creativeAdm)) {
                ((ConcurrentHashMap) pricingAd.properties.values).put("creativeAdm", creativeAdm);
            }
        }

        ((ConcurrentHashMap) pricingAd.properties.values).put("width", display.getW());
        ((ConcurrentHashMap) pricingAd.properties.values).put("height", display.getH());
        return pricingAd;
    }
}
