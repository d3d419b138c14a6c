/*
 * Implements SerialToken by passing each callback unchanged to the delegate given at construction,
 * while also holding the VastPlayerController it was created for.
 */
package com.ralrero.iab.vast.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.io.SerialToken;
import load.LoadResult;

public class VastEventForwarder implements SerialToken {

    @NonNull
    private final VastPlayerController vastView;
    @NonNull
    private final SerialToken delegate;

    public VastEventForwarder(@NonNull VastPlayerController vastView, @NonNull SerialToken delegate) {
        this.vastView = vastView;
        this.delegate = delegate;
    }

    @Override
    public final void onVastError(LoadResult errorReason) {
        delegate.onVastError(errorReason);
    }

    @Override
    public final void onAdClose() {
        delegate.onAdClose();
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdShown() {
        delegate.onAdShown();
    }

    @Override
    public final String resolveUrl(String endcardUrl) {
        // The returned URL is exactly what the delegate returns; no resolution happens here.
        return delegate.resolveUrl(endcardUrl);
    }

    @Override
    public final void onWebViewLoaded(WebView companionWebView) {
        delegate.onWebViewLoaded(companionWebView);
    }

    @Override
    public final void onCompanionShown(View companionView) {
        // The View is cast to WebView before forwarding, so a companion view of any other class
        // throws ClassCastException here.
        delegate.onCompanionShown((WebView) companionView);
    }
}
