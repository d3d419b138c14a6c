package com.moloco.sdk.internal.ortb.model;

/**
 * One ad of a bid response: its markup (macros unfilled), price, optional second template,
 * format, currency and extra data, each kept as given.
 */
public final class OrtbAdModel {

    public final String text;

    public final float price;

    public final String secondaryTemplate;

    public final String format;

    public final String currency;

    public final Object extra;

    public OrtbAdModel(String text, float price, String secondaryTemplate, String format, String currency, Object extra) {
        this.text = text;
        this.price = price;
        this.secondaryTemplate = secondaryTemplate;
        this.format = format;
        this.currency = currency;
        this.extra = extra;
    }
}
