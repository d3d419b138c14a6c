/*
 * Empty InitializeParams implementation that carries no settings of its own.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.InitializeParams;

public final class MraidInitializeParams implements InitializeParams {
}
