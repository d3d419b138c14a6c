/*
 * One Function1 whose behaviour is chosen by factoryId, which is fixed at construction. Ids 0 to 2
 * treat the argument as a map entry, as a value passed through unchanged, or as input for
 * JsonParsers.default_. Every other id casts the argument to AdAuctionParamSource and builds the
 * parameter object for the adapter package named in that branch, from its activity, banner format
 * and ad unit. In most groups the first id also passes the banner format, and the next two ids
 * build one shared class from the same inputs.
 */
package app.json;

import android.app.Activity;
import android.content.Context;

import com.yandex.div.internal.parser.JsonParsers;

import io.bidmachine.CustomParams;
import io.bidmachine.TargetingParams;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.internal.q_2;

import org.bidon.sdk.adapter.AdAuctionParamSource;
import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;
import org.json.JSONObject;

public final class AdUnitParamFactory implements Function1 {

    /**
     * Chooses the branch in invoke; any value not handled explicitly, including negative ones,
     * reaches the last inner branch.
     */
    public final int factoryId;

    public AdUnitParamFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * The helper argument is not stored. This constructor only fixes the id at 9, and that branch
     * calls static methods of the same helper class.
     */
    public AdUnitParamFactory(io.bidmachine.util.network.com2_2 networkHelper) {
        this.factoryId = 9;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (factoryId) {
            case 0: {
                Map.Entry entry = (Map.Entry) obj;
                // getClass() throws NullPointerException on a null entry.
                entry.getClass();
                String key = (String) entry.getKey();
                kotlinx.serialization.json.com2_2 value = (kotlinx.serialization.json.com2_2) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // q_2.throws_ writes the key into the builder first; then ':' and the value's
                // string form are appended.
                q_2.throws_(key, builder);
                return builder.append(':').append(value).toString();
            }
            case 1:
                return obj;
            case 2:
                return JsonParsers.default_(obj);
            default:
                // Every remaining id shares this cast, so an argument of another type fails with
                // ClassCastException, and a null one fails with NullPointerException on the next
                // line.
                AdAuctionParamSource param = (AdAuctionParamSource) obj;
                param.getClass();
                switch (factoryId) {
                case 3: {
                    Activity activity = param.getActivity();
                    BannerFormat bannerFormat = param.getBannerFormat();
                    AdUnit adUnit = param.getAdUnit();
                    return new org.bidon.amazon.impl.com7(activity, bannerFormat, adUnit);
                }
                case 4:
                    return new org.bidon.amazon.impl.com8_2(param.getActivity(), param.getAdUnit());
                case 5:
                    return new org.bidon.amazon.impl.com8_2(param.getActivity(), param.getAdUnit());
                case 6: {
                    Activity activity = param.getActivity();
                    AdUnit adUnit = param.getAdUnit();
                    BannerFormat bannerFormat = param.getBannerFormat();
                    return new org.bidon.applovin.com4_2(activity, bannerFormat, adUnit);
                }
                case 7:
                    return new org.bidon.applovin.com5_2(param.getAdUnit());
                case 8:
                    return new org.bidon.applovin.com5_2(param.getAdUnit());
                case 9: {
                    // extra may be null: payload and placement then stay null, while the two
                    // helper calls receive the null as it is. On a non-null extra, optString gives
                    // an empty string for a missing key, not null.
                    JSONObject extra = param.getAdUnit().getExtra();
                    double pricefloor = param.getAdUnit().getPricefloor();
                    long timeout = param.getAdUnit().getTimeout();
                    Context applicationContext = param.getActivity().getApplicationContext();
                    AdUnit adUnit = param.getAdUnit();
                    CustomParams customParams = io.bidmachine.util.network.com2_2.const_(extra);
                    TargetingParams targetingParams = io.bidmachine.util.network.com2_2.final_(extra);
                    String payload = extra == null ? (String) null : extra.optString("payload");
                    String placement = extra == null ? (String) null : extra.optString("placement");
                    return new org.bidon.bidmachine.com2_2(pricefloor, adUnit, applicationContext, timeout,
                            customParams, targetingParams, payload, placement);
                }
                case 10:
                    return new org.bidon.bigoads.impl.com2_2(param.getActivity(), param.getBannerFormat(), param.getAdUnit());
                case 11:
                    return new org.bidon.bigoads.impl.com6_2(param.getAdUnit());
                case 12:
                    return new org.bidon.bigoads.impl.com6_2(param.getAdUnit());
                case 13:
                    return new org.bidon.chartboost.impl.com3_2(param.getActivity(), param.getBannerFormat(), param.getAdUnit());
                case 14:
                    return new org.bidon.chartboost.impl.com6_2(param.getAdUnit());
                case 15:
                    return new org.bidon.chartboost.impl.com6_2(param.getAdUnit());
                case 16: {
                    AdUnit adUnit = param.getAdUnit();
                    BannerFormat bannerFormat = param.getBannerFormat();
                    Activity activity = param.getActivity();
                    return new org.bidon.dtexchange.impl.com5_2(activity, bannerFormat, adUnit);
                }
                case 17:
                    return new org.bidon.dtexchange.impl.Com1_2(param.getAdUnit());
                case 18:
                    return new org.bidon.dtexchange.impl.Com1_2(param.getAdUnit());
                case 19: {
                    AdUnit adUnit = param.getAdUnit();
                    return new org.bidon.inmobi.impl.Com1_2(param.getActivity(), param.getBannerFormat(), adUnit);
                }
                case 20: {
                    AdUnit adUnit = param.getAdUnit();
                    // requireNonNull makes a null application context fail here rather than later
                    // inside the adapter.
                    return new org.bidon.inmobi.impl.com4_2(Objects.requireNonNull(param.getActivity().getApplicationContext()), adUnit);
                }
                case 21: {
                    AdUnit adUnit = param.getAdUnit();
                    return new org.bidon.inmobi.impl.com4_2(Objects.requireNonNull(param.getActivity().getApplicationContext()), adUnit);
                }
                case 22:
                    return new org.bidon.ironsource.impl.com3_2(param.getActivity(), param.getBannerFormat(), param.getAdUnit());
                case 23:
                    return new org.bidon.ironsource.impl.lpt6(param.getActivity(), param.getAdUnit());
                case 24:
                    return new org.bidon.ironsource.impl.lpt6(param.getActivity(), param.getAdUnit());
                case 25:
                    return new org.bidon.meta.impl.com2_2(param.getActivity(), param.getBannerFormat(), param.getAdUnit());
                case 26:
                    return new org.bidon.meta.impl.com5_2(Objects.requireNonNull(param.getActivity().getApplicationContext()), param.getAdUnit());
                case 27:
                    return new org.bidon.meta.impl.com5_2(Objects.requireNonNull(param.getActivity().getApplicationContext()), param.getAdUnit());
                case 28:
                    return new org.bidon.mintegral.com5_2(param.getActivity(), param.getBannerFormat(), param.getAdUnit());
                default:
                    // Reached by id 29 and by every id not matched above, including negative ones.
                    return new org.bidon.mintegral.com3_2(param.getActivity(), param.getAdUnit());
                }
        }
    }
}
