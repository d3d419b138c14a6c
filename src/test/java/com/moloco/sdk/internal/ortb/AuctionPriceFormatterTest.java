package com.moloco.sdk.internal.ortb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.moloco.sdk.internal.ortb.model.OrtbAdGroup;
import com.moloco.sdk.internal.ortb.model.OrtbAdModel;
import com.moloco.sdk.internal.ortb.model.OrtbAdResponse;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The auction price macro is filled in each ad's markup and second template; the input stays as it was. */
public class AuctionPriceFormatterTest {

    @Test
    public void priceFillsEveryMacroAndAMissingTemplateStaysNull() {
        OrtbAdModel first = new OrtbAdModel("<img src=\"w?p=${AUCTION_PRICE}&q=${AUCTION_PRICE}\">", 1.5f, "n?p=${AUCTION_PRICE}", "banner", "USD", null);
        OrtbAdModel second = new OrtbAdModel("ad ${AUCTION_PRICE}", 2f, null, "banner", "USD", null);
        OrtbAdResponse response = new OrtbAdResponse(Collections.singletonList(new OrtbAdGroup(Arrays.asList(first, second))));

        OrtbAdResponse filled = AuctionPriceFormatter.replacePriceMacros(response);

        OrtbAdModel a = filled.groups.get(0).items.get(0);
        OrtbAdModel b = filled.groups.get(0).items.get(1);
        assertEquals("<img src=\"w?p=1.5&q=1.5\">", a.text);
        assertEquals("n?p=1.5", a.secondaryTemplate);
        assertEquals("ad 2.0", b.text);
        assertNull(b.secondaryTemplate);
        assertEquals("ad ${AUCTION_PRICE}", second.text);
    }
}
