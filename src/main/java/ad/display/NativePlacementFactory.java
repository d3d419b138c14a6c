/*
 * Builds the native placement for a bid request and creates NativeAd2 objects from native
 * responses. Static builders, made once, hold the title, description, call-to-action and rating
 * assets plus two extra assets. createPlacement places these around icon, main-image and video
 * assets that it builds fresh on each call, taking their required flags from the request context.
 * Header-bidding data or a packed config is attached as an extension. createAd prefers a cached
 * ad.
 */
package ad.display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrero.protobuf.Any;
import com.ralrero.protobuf.Message;
import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.adcom.NativeDataAssetType;
import com.ralrero.protobuf.adcom.NativeImageAssetType;
import com.ralrero.protobuf.adcom.Placement;
import com.ralrero.protobuf.adcom.SizeUnit;
import com.ralrero.protobuf.adcom.VideoCreativeType;

import ads.pricing.PricingAd;

import hf.RequestContext;

import io.bidmachine.AdContentType;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.Constants;
import io.bidmachine.ContextProvider;
import io.bidmachine.MediaAssetType;
import io.bidmachine.nativead.lpt9_2;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class NativePlacementFactory extends BasePlacement {

    /**
     * These builders are shared by every call. Passing a builder to addAsset builds a message from
     * its state at that moment, so changing one of these fields changes every later placement.
     */
    public static final Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder titleAsset;
    public static final Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder descAsset;
    public static final Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder ctaAsset;
    public static final Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder ratingAsset;
    public static final Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder extraAsset1;
    public static final Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder extraAsset2;

    static {
        titleAsset = Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        // Asset ids must stay distinct across all nine assets added in createPlacement, because
        // each id identifies its asset within the native format: 123, 127, 8, 7, 124, 128, 4, 101
        // and 102.
        titleAsset.setId(123);
        titleAsset.setReq(true);
        titleAsset.setTitle(Placement.DisplayPlacement.NativeFormat.AssetFormat.TitleAssetFormat.newBuilder()
                .setLen(104)
                .build());

        descAsset = Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        descAsset.setId(127);
        descAsset.setReq(true);
        descAsset.setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat.newBuilder()
                .setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_DESC)
                .build());

        ctaAsset = Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        ctaAsset.setId(8);
        ctaAsset.setReq(true);
        ctaAsset.setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat.newBuilder()
                .setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_CTA_TEXT)
                .build());

        ratingAsset = Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        ratingAsset.setId(7);
        // Of the four typed static assets, only rating is optional; title, description and call to
        // action are required.
        ratingAsset.setReq(false);
        ratingAsset.setData(Placement.DisplayPlacement.NativeFormat.AssetFormat.DataAssetFormat.newBuilder()
                .setType(NativeDataAssetType.NATIVE_DATA_ASSET_TYPE_RATING)
                .build());

        // The two extra assets carry only an id and an optional flag, with no title, data, image
        // or video format set.
        extraAsset1 = Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        extraAsset1.setId(101);
        extraAsset1.setReq(false);

        extraAsset2 = Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        extraAsset2.setId(102);
        extraAsset2.setReq(false);

    }

    public NativePlacementFactory(AdContentType adContentType) {
        super(adContentType);
    }

    @Override
    public Message.Builder createPlacement(@NonNull ContextProvider contextProvider,
                                           @NonNull RequestContext requestContext,
                                           AdsType adType,
                                           Collection networkConfigs,
                                           List extraPlacements, @Nullable AdPlacementConfig placementConfig, int timeoutSec) {
        // The cast requires the passed RequestContext to be an lpt9_2; any other type throws
        // ClassCastException before the placement is built.
        lpt9_2 appHolder = (lpt9_2) requestContext;
        // Both image and video MIME types are listed because the native format below includes
        // image assets and a video asset.
        Placement.DisplayPlacement.Builder displayPlacement = Placement.DisplayPlacement.newBuilder()
                .setInstl(false)
                .setUnit(SizeUnit.SIZE_UNIT_DIPS)
                .addAllMime(Arrays.asList(Constants.IMAGE_MIME_TYPES))
                .addAllMime(Arrays.asList(Constants.VIDEO_MIME_TYPES));

        Placement.DisplayPlacement.NativeFormat.Builder nativeFormat = Placement.DisplayPlacement.NativeFormat.newBuilder();
        // The asset list keeps this order on each call: title, description, call to action,
        // rating, icon, main image, video, then the two extras.
        nativeFormat.addAsset(titleAsset);
        nativeFormat.addAsset(descAsset);
        nativeFormat.addAsset(ctaAsset);
        nativeFormat.addAsset(ratingAsset);

        Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder icon =
                Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        icon.setId(124);
        // The icon, main image and video each take their required flag from
        // appHolder.throws_().throws_ with the matching MediaAssetType, so these three flags can
        // change per request while the static assets stay fixed.
        icon.setReq(appHolder.throws_().throws_(MediaAssetType.Icon));
        icon.setImg(Placement.DisplayPlacement.NativeFormat.AssetFormat.ImageAssetFormat.newBuilder()
                .setType(NativeImageAssetType.NATIVE_IMAGE_ASSET_TYPE_ICON_IMAGE)
                .addAllMime(Arrays.asList(Constants.IMAGE_MIME_TYPES))
                .build());
        nativeFormat.addAsset(icon.build());

        Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder image =
                Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        image.setId(128);
        image.setReq(appHolder.throws_().throws_(MediaAssetType.Image));
        image.setImg(Placement.DisplayPlacement.NativeFormat.AssetFormat.ImageAssetFormat.newBuilder()
                .setType(NativeImageAssetType.NATIVE_IMAGE_ASSET_TYPE_MAIN_IMAGE)
                .addAllMime(Arrays.asList(Constants.IMAGE_MIME_TYPES))
                .build());
        nativeFormat.addAsset(image.build());

        Placement.DisplayPlacement.NativeFormat.AssetFormat.Builder video =
                Placement.DisplayPlacement.NativeFormat.AssetFormat.newBuilder();
        video.setId(4);
        video.setReq(appHolder.throws_().throws_(MediaAssetType.Video));
        // The video asset accepts inline and wrapper creatives for VAST 2.0 and 3.0 and is not
        // skippable. Following AdCOM units, bitrate runs from 56 to 4096 kbps and duration from 5
        // to 30 seconds.
        video.setVideo(Placement.VideoPlacement.newBuilder()
                .setSkip(false)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_2_0)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_3_0)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_WRAPPER_2_0)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_WRAPPER_3_0)
                .addAllMime(Arrays.asList(Constants.VIDEO_MIME_TYPES))
                .setMinbitr(56)
                .setMaxbitr(4096)
                .setMindur(5)
                .setMaxdur(30)
                .setLinearValue(1)
                .build());
        nativeFormat.addAsset(video.build());

        nativeFormat.addAsset(extraAsset1);
        nativeFormat.addAsset(extraAsset2);


        displayPlacement.setNativefmt(nativeFormat);

        HeaderBiddingPlacement.Builder hbPlacement = createHeaderBiddingPlacement(contextProvider,
                requestContext,
                adType,
                networkConfigs,
                extraPlacements,
                timeoutSec
        );
        // This uses the same three cases as the display factory: header-bidding data alone when
        // there is no config, a packConfig merge whenever a config exists, and no extension when
        // both are absent.
        if (placementConfig == null && hbPlacement != null) {
            displayPlacement.addExtProto(Any.pack(hbPlacement.build()));
        } else if (placementConfig != null) {
            displayPlacement.addExtProto(Any.pack(packConfig(placementConfig, hbPlacement)));
        }
        return displayPlacement;
    }

    @Override
    public PricingAd createAd(@NonNull Ad ad) {
        // A cached ad wins. Otherwise a NativeAd2 is created only when the ad has a native display
        // part, and the result is null when there is neither.
        PricingAd pricingAd = getCachedAd(ad);
        if (pricingAd == null && ad.hasDisplay() && ad.getDisplay().hasNative()) {
            return new NativeAd2(ad);
        }
        return pricingAd;
    }


}
