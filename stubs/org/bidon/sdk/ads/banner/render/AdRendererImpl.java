// Stand-in for the mediation SDK's banner renderer (the SDK is not in the tree): a renderer that
// shows nothing; the two lambda bodies that the project's merged classes call only finish.
package org.bidon.sdk.ads.banner.render;

import android.app.Activity;
import android.graphics.Point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdRendererImpl {
    public static Object throws_(AdRendererImpl renderer, Activity shownOn, Activity current) {
        return Unit.INSTANCE;
    }

    public static Object super_(AdRendererImpl renderer, Function0 onShown, Point size) {
        return Unit.INSTANCE;
    }
}
