package headerbidding;

import com.amazon.device.ads.DTBAdResponse;
import java.util.HashMap;

/** The Amazon header-bidding collector a bid response is handed to: it fills the bid parameters, and its
 *  callback hears the result. */
public interface AmazonBidCollector {
    Object getCallback();

    void onBidResponse(DTBAdResponse response, HashMap<?, ?> params);
}
