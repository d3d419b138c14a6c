/*
 * Static helpers that round floating values to ints, fetch a drawable through
 * ResourceManagerInternal, and parse dotted version strings into a three-part Version. The two
 * rounding methods pass NaN to MultiHandler.failIllegalArgument and return 0 if that call comes
 * back. The methods share no state.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import app.callbacks2.MultiHandler;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.EmptyList;

import text.RegexSplitter;

import semver.Version;

public abstract class AppUtils {
    public static final int NONE = 0;

    public static int roundFloatToInt(float f) {
        if (Float.isNaN(f)) {
            MultiHandler.failIllegalArgument("Cannot round NaN value.");
            return 0;
        }
        return Math.round(f);
    }

    public static Drawable loadDrawable(Context context, int i) {
        Context base = context;
        return ResourceManagerInternal.get().getDrawable(base, i);
    }

    public static int roundToIntClamped(double d) {
        if (Double.isNaN(d)) {
            MultiHandler.failIllegalArgument("Cannot round NaN value.");
            return 0;
        }
        // Clamping before the cast matters: for 3e9, Math.round gives a long that the int cast
        // would wrap to a negative value.
        if (d > 2147483647d) {
            return Integer.MAX_VALUE;
        }
        if (d < -2147483648d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(d);
    }

    public static Version parseVersion(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            // The regex escape makes the split happen on literal dots only.
            List parts = new RegexSplitter("\\.").split(str);
            Collection trimmed = EmptyList.INSTANCE;
            if (!parts.isEmpty()) {
                // Walks backward to the last non-empty part and passes its index plus one on. If
                // every part is empty, trimmed stays an empty list and null is returned.
                ListIterator listIterator = parts.listIterator(parts.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    } else if (((String) listIterator.previous()).length() != 0) {
                        trimmed = kotlin.collections.lpt6.y0((Iterable) parts, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] strings = (String[]) trimmed.toArray(new String[0]);
            if (strings.length == 0) {
                return null;
            } else {
                int length = strings.length;
                // Parts the string lacks default to 0, so "5" becomes 5.0.0.
                int[] values = {0, 0, 0};
                for (int i2 = 0; i2 < length; i2++) {
                    if (i2 == 0) {
                        values[0] = Integer.parseInt(strings[i2]);
                    } else if (i2 != 1) {
                        if (i2 != 2) {
                            values[2] = Integer.parseInt(strings[i2]) + (values[2] * 100);
                        } else {
                            values[2] = Integer.parseInt(strings[2]);
                        }
                    } else {
                        values[1] = Integer.parseInt(strings[1]);
                    }
                }
                return new Version(values[0], values[1], values[2]);
            }
        } catch (Throwable unused) {
            return null;
        }
    }

}
