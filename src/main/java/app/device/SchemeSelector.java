/*
 * A single Function whose caseId picks one of many small lookups. Case 0 maps a
 * BluetoothGattService to its UUID text. Every other case reads a DynamicScheme and returns either
 * one of its tonal palettes or a tone as a boxed Double, often chosen by isDark or by contrast
 * level. A caseId outside 0 to 28 falls to the default and returns the neutral variant palette,
 * and andThen and compose build on apply the same way for every caseId.
 */
package app.device;

import android.bluetooth.BluetoothGattService;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;


import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class SchemeSelector implements Function {
    // Selects which of the merged functions apply() runs.
    public final int caseId;

    public SchemeSelector(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Function andThen(Function function) {
        switch (this.caseId) {
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    public Function compose(Function function) {
        switch (this.caseId) {
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            // Needs a BluetoothGattService, while every later case casts to DynamicScheme, so
            // pairing a caseId with the wrong input type throws ClassCastException.
            case 0:
                BluetoothGattService bluetoothGattService = (BluetoothGattService) obj;
                Object callbackCompanion = MiBandSupport.MiBandBluetoothGattCallback.Companion;
                return bluetoothGattService.getUuid().toString();
            case 1:
                return ((DynamicScheme) obj).neutralPalette;
            case 2:
                return ((DynamicScheme) obj).secondaryPalette;
            case 3: {
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // MaterialDynamicColors.default_ picks the pair: when it is true, dark gives 10
                // and light 100; otherwise light still gives 100 but dark gives 20.
                if (MaterialDynamicColors.default_(dynamicScheme)) {
                    return Double.valueOf(dynamicScheme.isDark ? 10.0d : 100.0d);
                }
                return Double.valueOf(!dynamicScheme.isDark ? 100.0d : 20.0d);
            }
            case 4:
                return ((DynamicScheme) obj).secondaryPalette;
            case 5:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(80.0d) : Double.valueOf(40.0d);
            case 6:
                return ((DynamicScheme) obj).neutralPalette;
            case 7: {
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                double tone;
                // ContrastCurve takes tones for low, normal, medium and high contrast and
                // interpolates by contrastLevel; a dark scheme gives 4 at level 0 and 0 at level
                // 1, while a light scheme stays at 100 whatever the contrast.
                if (dynamicScheme.isDark) {
                    tone = new ContrastCurve(4.0d, 4.0d, 2.0d, 0.0d).get(dynamicScheme.contrastLevel);
                } else {
                    tone = 100.0d;
                }
                return Double.valueOf(tone);
            }
            case 8:
                return ((DynamicScheme) obj).neutralVariantPalette;
            case 9:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(60.0d) : Double.valueOf(50.0d);
            case 10:
                return ((DynamicScheme) obj).neutralPalette;
            case 11:
                return ((DynamicScheme) obj).primaryPalette;
            case 12:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(80.0d) : Double.valueOf(40.0d);
            case 13:
                return ((DynamicScheme) obj).secondaryPalette;
            case 14:
                return Double.valueOf(10.0d);
            case 15:
                return ((DynamicScheme) obj).neutralPalette;
            case 16:
                if (!((DynamicScheme) obj).isDark) {
                    return Double.valueOf(95.0d);
                }
                return Double.valueOf(20.0d);
            case 17:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 18: {
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // Takes the tone of the neutral palette's key color, so the result follows the
                // scheme's colors rather than a fixed number.
                return Double.valueOf(dynamicScheme.neutralPalette.getKeyColor().getTone());
            }
            case 19:
                return ((DynamicScheme) obj).secondaryPalette;
            case 20:
                return ((DynamicScheme) obj).primaryPalette;
            case 21:
                // The test is negated here, so a false result gives 10 and true gives 100.
                if (!MaterialDynamicColors.default_((DynamicScheme) obj)) {
                    return Double.valueOf(10.0d);
                }
                return Double.valueOf(100.0d);
            case 22:
                return ((DynamicScheme) obj).errorPalette;
            case 23:
                return ((DynamicScheme) obj).neutralPalette;
            case 24:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(80.0d) : Double.valueOf(40.0d);
            case 25:
                return ((DynamicScheme) obj).neutralPalette;
            case 26:
                if (!((DynamicScheme) obj).isDark) {
                    return Double.valueOf(90.0d);
                }
                return Double.valueOf(10.0d);
            case 27:
                return ((DynamicScheme) obj).neutralPalette;
            case 28: {
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                double tone;
                if (dynamicScheme.isDark) {
                    // Example: at contrastLevel 0.25 a dark scheme lies halfway between normal 12
                    // and medium 16, giving 14; a light scheme at level 1 gives 90.
                    tone = new ContrastCurve(12.0d, 12.0d, 16.0d, 20.0d).get(dynamicScheme.contrastLevel);
                } else {
                    tone = new ContrastCurve(94.0d, 94.0d, 92.0d, 90.0d).get(dynamicScheme.contrastLevel);
                }
                return Double.valueOf(tone);
            }
            // Reached for caseId 29 and above and for negative values, so a new case needs its own
            // label before this one or it returns this palette.
            default:
                return ((DynamicScheme) obj).neutralVariantPalette;
        }
    }
}
