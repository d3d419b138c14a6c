/*
 * Creates header-bidding bid tokens for an ad placement and keeps the live ones in a shared map
 * until they are released. createToken builds the ad request for the placement's format and
 * gathers the header-bidding ad units carried by the request's display and video placements. Only
 * if at least one unit was found does it register a BidToken, start its expiration timer and write
 * the placement and token id into the caller's RequestTokenPayload builder. releaseToken is the
 * counterpart: it removes a token and stops its timer.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Any;
import com.ralrero.protobuf.Message;
import com.ralrero.protobuf.adcom.Placement;

import banner.BannerAdRequest2;
import callbacks.IndexedCallback;
import app.config.HttpFacade;
import rewarded.RewardedAdRequest;
import io.bidmachine.nativead.NativeAdRequest2;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import interstitial.InterstitialAdRequest2;

public abstract class BidTokenHelper {

    public final static BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();

    /**
     * Per-format token settings, which createToken only reads. A format without an entry gets a
     * default configuration.
     */
    public final static ConcurrentHashMap<AdFormat, TokenConfiguration> tokenConfigs = new ConcurrentHashMap<>();
    /**
     * Live tokens keyed by BidToken.getId(). This is the same value createToken writes as the
     * payload's token hash, so releaseToken can be called with that hash.
     */
    public final static ConcurrentHashMap<String, BidToken> activeTokens = new ConcurrentHashMap<>();

    /**
     * Removes the token from the active tokens and stops its expiration.
     */
    @Nullable
    public static BidToken releaseToken(@Nullable String adTokenId) {
        BidToken token = activeTokens.remove(adTokenId);
        if (token != null) {
            token.stopExpiration();
        }
        return token;
    }

    public static void collectAdUnits(@NonNull HeaderBiddingPlacement.Builder builder,
                                      @NonNull List<Any> protoExtList) {
        // An Any that does not unpack as a HeaderBiddingPlacement is skipped, so unrelated
        // extensions are ignored. Units from every matching entry are appended in list order.
        for (Any any : protoExtList) {
            try {
                HeaderBiddingPlacement hbPlacement = any.unpack(HeaderBiddingPlacement.class);
                builder.addAllAdUnits(hbPlacement.getAdUnitsList());
            } catch (Throwable ignore) {
            }
        }
    }

    public static void createToken(@NonNull Context context, @NonNull RequestTokenPayload.Builder requestBuilder, @NonNull AdPlacementConfig adPlacementConfig){
        try {
            AdRequest request = null;
            AdFormat adFormat = adPlacementConfig.getAdFormat();
            // Only these four formats produce a request. Any other format, including null, leaves
            // request null and the method returns without changes.
            if (adFormat instanceof AdFormat.Banner) {
                request = new BannerAdRequest2(adPlacementConfig).build();
            } else if (adFormat instanceof AdFormat.Interstitial) {
                request = new InterstitialAdRequest2(adPlacementConfig).build();
            } else if (adFormat instanceof AdFormat.Rewarded) {
                request = new RewardedAdRequest(adPlacementConfig).build();
            } else if (adFormat instanceof AdFormat.Native) {
                request = new NativeAdRequest2(adPlacementConfig).build();
            }
            if (request != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);

                TokenConfiguration tokenConfig = null;
                AdFormat tokenFormat = adPlacementConfig.getAdFormat();
                if (tokenFormat != null) {
                    tokenConfig = tokenConfigs.get(tokenFormat);
                }
                // With no configuration for this format, the fallback has expiration time 300 and
                // an empty ad network list, and that empty list is what collectPlacementFormats
                // receives.
                if (tokenConfig == null) {
                    tokenConfig = TokenConfiguration.newBuilder()
                            .setExpirationTime(300)
                            .build();
                }
                HeaderBiddingPlacement.Builder hbPlacementBuilder = HeaderBiddingPlacement.newBuilder();
                List<Message.Builder> placementList = request.collectPlacementFormats(
                        context,
                        tokenConfig.getAdNetworksList(),
                        null
                );
                // Only display and video placement builders are searched for extensions; any other
                // builder type in the list is skipped.
                for (Message.Builder placementElement : placementList) {
                    if (placementElement instanceof Placement.DisplayPlacement.Builder) {
                        Placement.DisplayPlacement.Builder builder = (Placement.DisplayPlacement.Builder) placementElement;
                        collectAdUnits(hbPlacementBuilder, builder.getExtProtoList());
                    } else if (placementElement instanceof Placement.VideoPlacement.Builder) {
                        Placement.VideoPlacement.Builder builder = (Placement.VideoPlacement.Builder) placementElement;
                        collectAdUnits(hbPlacementBuilder, builder.getExtProtoList());
                    }
                }
                // With no ad units, no token is created and the payload builder is left untouched.
                if (!hbPlacementBuilder.getAdUnitsList().isEmpty()) {
                    BidToken adToken = new BidToken(request, tokenConfig.getExpirationTime(), new IndexedCallback(25));
                    activeTokens.put(adToken.getId(), adToken);
                    adToken.startExpiration();
                    requestBuilder.getPlacementBuilder().setHbPlacement(hbPlacementBuilder);
                    requestBuilder.setTokenHashValue(adToken.getId());

                    HttpFacade.dispatch("BidTokenManager", new BidTokenLogMessage(adToken, 0));
                }
            }

        } catch (Throwable ignore) {
            // On any failure, the token whose id the payload already carries is released. This way
            // a call that failed after writing the hash does not leave that token active with its
            // timer running.
            releaseToken(requestBuilder.getTokenHashValue());
        }
    }
}
