/*
 * Empty marker type for InitializeParams, carrying no initialization settings.
 */
package com.appodeal.ads.adapters.iab.vast.unified;

import com.appodeal.ads.InitializeParams;

public final class VastInitParams implements InitializeParams {}
