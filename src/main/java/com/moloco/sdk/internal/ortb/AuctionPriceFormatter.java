/*
 * Builds a new ad response in which every ad's text, and its secondary template when one is
 * present, has the ${AUCTION_PRICE} macro filled with that ad's own price. Groups and items are
 * walked in order and rebuilt as new OrtbAdGroup and OrtbAdModel objects. Order is kept, price,
 * format, currency and extra carry over unchanged, and the input lists are only read.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.OrtbAdGroup;
import com.moloco.sdk.internal.ortb.model.OrtbAdModel;
import com.moloco.sdk.internal.ortb.model.OrtbAdResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import text.MacroPattern;

public abstract class AuctionPriceFormatter {
    /**
     * Matches the literal text ${AUCTION_PRICE}; the dollar sign and braces are escaped because
     * they are regex metacharacters.
     */
    public static final MacroPattern AUCTION_PRICE_PATTERN = new MacroPattern("\\$\\{AUCTION_PRICE\\}");

    public static final OrtbAdResponse replacePriceMacros(OrtbAdResponse ortbAdResponse) {
        String replacedSecondary;
        Iterable groups = ortbAdResponse.groups;
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection,
        // and to 10 otherwise.
        ArrayList newGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            Iterable<OrtbAdModel> items = ((OrtbAdGroup) it.next()).items;
            ArrayList newItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (OrtbAdModel ortbAdModel : items) {
                float price = ortbAdModel.price;
                String currency = ortbAdModel.currency;
                MacroPattern pattern = AUCTION_PRICE_PATTERN;
                String text = ortbAdModel.text;
                Float priceValue = Float.valueOf(price);
                // Float.toString turns 2.5f into "2.5" but 0.0001f into "1.0E-4", so very small or
                // very large prices are inserted in scientific notation.
                String priceString = priceValue.toString();
                if (priceString == null) {
                    priceString = "";
                }
                String replacedText = pattern.replace(priceString, text);
                String secondaryTemplate = ortbAdModel.secondaryTemplate;
                if (secondaryTemplate != null) {
                    String secondaryPriceString = Float.valueOf(price).toString();
                    if (secondaryPriceString == null) {
                        secondaryPriceString = "";
                    }
                    replacedSecondary = pattern.replace(secondaryPriceString, secondaryTemplate);
                } else {
                    // A missing template stays null rather than becoming an empty string.
                    replacedSecondary = null;
                }
                newItems.add(new OrtbAdModel(replacedText, price, replacedSecondary, ortbAdModel.format, currency, ortbAdModel.extra));
            }
            newGroups.add(new OrtbAdGroup(newItems));
        }
        return new OrtbAdResponse(newGroups);
    }
}
