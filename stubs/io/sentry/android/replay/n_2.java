/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** The window manager global (default_), its class (throws_) and its root views field (extends_), found on first use; null when absent. */
public final class n_2 {
    public static final Lazy default_ = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            try {
                Class<?> type = Class.forName("android.view.WindowManagerGlobal");
                return type.getMethod("getInstance").invoke(null);
            } catch (Throwable t) {
                return null;
            }
        }
    });
    public static final Lazy throws_ = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            try {
                return Class.forName("android.view.WindowManagerGlobal");
            } catch (Throwable t) {
                return null;
            }
        }
    });
    public static final Lazy extends_ = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            try {
                Field field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
                field.setAccessible(true);
                return field;
            } catch (Throwable t) {
                return null;
            }
        }
    });

    private n_2() {
    }
}
